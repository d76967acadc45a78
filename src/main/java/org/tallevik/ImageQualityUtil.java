/*
 * Reads and writes the quality under its key in the PreferenceUtil.PREFS_NAME file. The setter
 * stores any int as given.
 */
package org.tallevik;

import android.content.Context;

/**
 * The photo quality chosen in the settings (100 high, 80 standard, 60 low); standard until set.
 */
public class ImageQualityUtil {
    private static final String KEY = "pref_key_image_quality";

    public static int getQuality(Context context) {
        return context.getSharedPreferences(PreferenceUtil.PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY, 80);
    }

    public static void setQuality(Context context, int quality) {
        // apply writes to disk in the background, but getQuality sees the new value at once.
        context.getSharedPreferences(PreferenceUtil.PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY, quality).apply();
    }
}
