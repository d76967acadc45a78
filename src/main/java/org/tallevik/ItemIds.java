/*
 * Holds eight public static final int constants with no methods; as compile-time constants their
 * values are copied into referencing classes, which need recompiling after a change.
 */
package org.tallevik;

public final class ItemIds {
    public static final int itemA = 2131296277;
    public static final int itemB = 2131296470;
    public static final int itemC = 2131296503;
    public static final int itemE = 2131296471;
    public static final int itemI = 2131296493;
    public static final int itemM = 2131296481;
    public static final int itemN = 2131296502;
    public static final int itemO = 2131296492;
}
