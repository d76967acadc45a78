package org.tallevik;

public final class AttrIds {
    /**
     * Hard-coded attribute ids; each must match the app's generated resource values.
     */
    public static final int ATTR_ID_FIRST = 2130968698;
    public static final int ATTR_ID_SECOND = 2130968697;
    public static final int ATTR_ID_THIRD = 2130968699;
}
