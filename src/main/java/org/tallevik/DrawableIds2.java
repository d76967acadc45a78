package org.tallevik;

/**
 * Resource ids.
 */
public final class DrawableIds2 {

    /**
     * Resource drawableShutter.
     */
    public static final int drawableShutter = 2131231015;

    /**
     * Resource drawableBack.
     */
    public static final int drawableBack = 2131231012;

    /**
     * Resource drawableSelected.
     */
    public static final int drawableSelected = 2131231148;
}
