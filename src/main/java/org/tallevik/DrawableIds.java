/*
 * Int constants only, with no behavior; callers refer to them by name.
 */
package org.tallevik;

/**
 * Resource ids.
 */
public final class DrawableIds {
    public static final int DRAWABLE_ID = 2130838048;

    /**
     * Resource countdownDone.
     */
    public static final int countdownDone = 2131231015;

    /**
     * Resource drawableBack.
     */
    public static final int drawableBack = 2131231012;

    /**
     * Resource drawableSelected.
     */
    public static final int drawableSelected = 2131231148;
    /**
     * As compile-time constants these are inlined into callers, so a changed value needs every
     * reader recompiled.
     */
    public static final int drawableB = 2131230723;
    public static final int drawableE = 2131230726;
    public static final int drawableM = 2131230727;
}
