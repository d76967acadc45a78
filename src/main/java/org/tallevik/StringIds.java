/*
 * Holds a single public static final int constant and nothing else.
 */
package org.tallevik;

public final class StringIds {
    public static final int stringB = 2131296585;
}
