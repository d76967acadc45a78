/*
 * Converts dp to integer pixels through DensityUtil, using either a given context or AppConfig2's
 * context. It also maps the display's Surface rotation constant to degrees.
 */
package org.tallevik;

import android.app.Activity;
import android.content.Context;
import android.view.Surface;

import com.sherly.sweet.camera.AppConfig2;
import com.zeus.ads.util.DensityUtil;

/**
 * Dimension helpers: dp to whole pixels (DensityUtil's rounding) and the display's rotation.
 */
public class DimenUtil {

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPxInt(dp, context);
    }

    /**
     * Uses the application's display metrics.
     */
    public static int dpToPx(float dp) {
        // The context comes from AppConfig2, so callers need no Activity or View.
        return DensityUtil.dpToPxInt(dp, AppConfig2.getContext());
    }

    /**
     * The display's turn from its natural orientation in degrees: 0, 90, 180 or 270.
     */
    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            // Surface.ROTATION_0 and any value not listed above both give 0.
            default:
                return 0;
        }
    }
}
