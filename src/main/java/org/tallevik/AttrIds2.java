package org.tallevik;

/**
 * Resource ids.
 */
public final class AttrIds2 {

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
}
