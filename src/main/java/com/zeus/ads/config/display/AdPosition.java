/*
 * Describes where and how an ad is shown: its size, an offset, one of seven anchor positions and a
 * visibility flag, all as public mutable fields. parsePosition turns a config string into one of
 * the position constants.
 */
package com.zeus.ads.config.display;

import java.util.Arrays;
import java.util.List;

public final class AdPosition {

    public static final int POSITION_TOP_LEFT = 0;          // Top Left
    public static final int POSITION_TOP_CENTER = 1;        // Top Center
    public static final int POSITION_TOP_RIGHT = 2;         // Top Right
    public static final int POSITION_CENTER = 3;            // Exact Center
    public static final int POSITION_BOTTOM_LEFT = 4;       // Bottom Left
    public static final int POSITION_BOTTOM_CENTER = 5;     // Bottom Center
    public static final int POSITION_BOTTOM_RIGHT = 6;      // Bottom Right

    // size
    public int width;
    public int height;

    // offset
    public int offsetX;
    public int offsetY;

    public int position;
    public boolean visible;

    public AdPosition() {
        // Defaults to zero size and zero offset, anchored top-right and visible.
        this(0, 0, 0, 0, POSITION_TOP_RIGHT, true);
    }

    public AdPosition(int width, int height, int offsetX, int offsetY, int pos, boolean visible) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.position = pos;
        this.visible = visible;
    }

    public static int parsePosition(String pos) {
        // The order of this list must match the constant values 0 to 6, because the index found is
        // returned as the position.
        final List<String> positions = Arrays.asList("top-left", "top-center"
                , "top-right", "center", "bottom-left", "bottom-center"
                , "bottom-right");
        final int ret = positions.indexOf(pos);
        // Unknown, null or differently cased text gives -1 and falls back to top-right; for
        // example "bottom-left" gives 4, while "Bottom-Left" gives 2.
        return ret == -1 ? POSITION_TOP_RIGHT : ret;
    }
}
