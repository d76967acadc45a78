/*
 * Converts between pixels and density-independent pixels using the display density of the
 * context's resources.
 */
package com.zeus.ads.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {
    private static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float pxToDp(float px, Context context) {
        return px / DensityUtil.getDensity(context);
    }

    public static int pxToDpInt(float px, Context context) {
        return (int) (DensityUtil.pxToDp(px, context) + 0.5f);
    }

    public static float dpToPx(float dp, Context context) {
        return dp * DensityUtil.getDensity(context);
    }

    public static int dpToPxInt(float dp, Context context) {
        // Rounds half up by adding 0.5 before truncating, so 10 dp at density 2.75 is 27.5 px,
        // which becomes 28.
        return (int) (DensityUtil.dpToPx(dp, context) + 0.5f);
    }

    /**
     * Goes through TypedValue, which for DIP units also multiplies by the display density, so it
     * gives the same value as dpToPx.
     */
    public static float dipToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dipToPxInt(float dp, Context context) {
        return (int) (DensityUtil.dipToPx(dp, context) + 0.5f);
    }
}
