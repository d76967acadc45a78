/*
 * Holds four public static final int constants, with no methods or logic.
 */
package org.tallevik;

public final class DimenIds {
    public static final int dimenA = 2131558470;
    public static final int dimenB = 2131558467;
    public static final int dimenE = 2131558468;
    public static final int dimenM = 2131558469;
}
