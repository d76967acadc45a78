/*
 * Declares an empty final class with no fields or methods.
 */
package org.tallevik;

public final class ActionBarUtils {
}
