/*
 * Holds a screen orientation code and whether rotation is allowed, with conversions between the
 * codes and their lowercase names.
 */
package com.zeus.ads.config.display;

import java.util.Arrays;
import java.util.List;

public final class ScreenOrientation {

    /** 竖屏. */
    public static final int ORIENTATION_PORTRAIT = 0;
    /** 横屏. */
    public static final int ORIENTATION_LANDSCAPE = 1;
    /** 没有定义 */
    public static final int ORIENTATION_NONE = 2;

    /** 是否允许旋转. */
    public boolean allowRotation;
    /** 屏幕方向. */
    public int orientation;

    public ScreenOrientation() {
        // Defaults to rotation allowed and no fixed orientation.
        this(true, ORIENTATION_NONE);
    }

    public ScreenOrientation(boolean allowRotation, int orientation) {
        this.allowRotation = allowRotation;
        this.orientation = orientation;
    }

    public static int parseOrientation(String orientation) {
        // Positions in this list are the constant values, so "landscape" parses to 1, and anything
        // else, including null, becomes ORIENTATION_NONE.
        final List<String> values = Arrays.asList("portrait", "landscape"
                , "none");
        final int result = values.indexOf(orientation);
        return result == -1 ? ORIENTATION_NONE : result;
    }

    public String getOrientationName() {
        switch (orientation) {
            case ORIENTATION_PORTRAIT:
                return "portrait";
            case ORIENTATION_LANDSCAPE:
                return "landscape";
            case ORIENTATION_NONE:
                return "none";

        }
        // Reached only for codes outside 0 to 2, which the public field permits.
        return "error";
    }
}
