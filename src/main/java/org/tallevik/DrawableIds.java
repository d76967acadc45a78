package org.tallevik;

public final class DrawableIds {
    /**
     * Hard-coded resource id; it must equal the id generated for the app's resources.
     */
    public static final int DRAWABLE_ID = 2130838048;
}
