/*
 * Holds a table of thirteen int values plus thirteen named int constants; each constant holds a
 * distinct value from 0 to 12, one per position in styleableB, so each can index that array.
 */
package org.tallevik;

public final class ActionBarStyleable {
    /**
     * Public static final arrays stay mutable, so any caller can overwrite these elements.
     */
    public static final int[] styleableB = {16843071, 16843072, 2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201,
            2130772202, 2130772203, 2130772204, 2130772205, 2130772206};
    public static final int attrA = 2;
    public static final int attrC = 7;
    public static final int attrE = 1;
    public static final int attrF = 8;
    public static final int attrO = 3;
    public static final int attrZ = 9;
    public static final int attri = 4;
    public static final int attrm = 0;
    public static final int attrn = 5;
    public static final int attrq = 6;
    public static final int attrv = 12;
    public static final int attrx = 10;
    public static final int attrz = 11;
}
