/*
 * Int constants with no behavior, named by number only.
 */
package org.tallevik;

public final class TextIds {
    /**
     * static final int constants are copied into the code that reads them at compile time, so a
     * changed value reaches callers only once they are recompiled.
     */
    public static final int TEXT_ID_01 = 2131689879;
    /**
     * Some values repeat ones in ViewIds, such as TEXT_ID_01 and idOk, so changing one does not
     * change the other.
     */
    public static final int TEXT_ID_02 = 2131690020;
    public static final int TEXT_ID_03 = 2131689870;
    public static final int TEXT_ID_04 = 2131689882;
    public static final int TEXT_ID_05 = 2131689757;
    public static final int TEXT_ID_06 = 2131690022;
    public static final int TEXT_ID_07 = 2131690016;
    public static final int TEXT_ID_08 = 2131689884;
    public static final int TEXT_ID_09 = 2131690017;
    public static final int TEXT_ID_10 = 2131690019;
    public static final int TEXT_ID_11 = 2131689713;
    public static final int TEXT_ID_12 = 2131689890;
    public static final int TEXT_ID_13 = 2131689883;
    public static final int TEXT_ID_14 = 2131689886;
    public static final int TEXT_ID_15 = 2131689889;
    public static final int TEXT_ID_16 = 2131690015;
    public static final int TEXT_ID_17 = 2131690018;
    public static final int TEXT_ID_18 = 2131689732;
    public static final int TEXT_ID_19 = 2131690021;
    public static final int TEXT_ID_20 = 2131690014;
    public static final int TEXT_ID_21 = 2131690023;
}
