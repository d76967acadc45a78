/*
 * Holds only compile-time int constants, with no methods or state; other classes read them by
 * name.
 */
package org.tallevik;

public final class AttrIds {
    /**
     * Java inlines static final int constants into the classes that read them, so after changing a
     * value here every reader must be recompiled or it keeps the old number.
     */
    public static final int ATTR_ID_FIRST = 2130968698;
    public static final int ATTR_ID_SECOND = 2130968697;
    public static final int ATTR_ID_THIRD = 2130968699;

    /**
     * Resource attrPrimary.
     */
    public static final int attrPrimary = 2130968794;

    /**
     * Resource attrSecondary.
     */
    public static final int attrSecondary = 2130968793;

    /**
     * Resource attrTertiary.
     */
    public static final int attrTertiary = 2130968795;

    /**
     * The single-letter names are not in the order of their values, so edit each name together
     * with its own value rather than by position.
     */
    public static final int attrA = 2130968582;
    public static final int attrB = 2130968598;
    public static final int attrC = 2130968589;
    public static final int attrE = 2130968579;
    public static final int attrF = 2130968591;
    public static final int attrI = 2130968601;
    public static final int attrN = 2130968600;
    public static final int attrO = 2130968583;
    public static final int attrZ = 2130968593;
    public static final int attra = 2130968597;
    public static final int attrb = 2130968576;
    public static final int attri = 2130968584;
    public static final int attrm = 2130968580;
    public static final int attrn = 2130968588;
    public static final int attro = 2130968599;
    public static final int attrq = 2130968590;
    public static final int attrv = 2130968592;
    public static final int attrx = 2130968594;
    public static final int attry = 2130968811;
    public static final int attrz = 2130968595;
}
