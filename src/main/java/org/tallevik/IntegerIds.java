/*
 * Holds a single public static final int constant and nothing else.
 */
package org.tallevik;

public final class IntegerIds {
    public static final int integerB = 2131361960;
}
