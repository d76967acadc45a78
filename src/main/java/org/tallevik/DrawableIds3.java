package org.tallevik;

public final class DrawableIds3 {
    public static final int drawableB = 2131230723;
    public static final int drawableE = 2131230726;
    public static final int drawableM = 2131230727;
}
