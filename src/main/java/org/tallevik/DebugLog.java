/*
 * Static print call taking a tag and a message; calling it has no effect.
 */
package org.tallevik;

public class DebugLog {
    public static void print(String tag, String message) {
    }
}
