package org.tallevik;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    /**
     * All values live in one private preferences file with this name. Changing it leaves
     * previously stored values unreachable.
     */
    public static String PREFS_NAME = "android.support.compat_ad_pref_utils";

    public static long getLong2(Context context, String key, long def) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, def);
    }

    public static String getString2(Context context, String key, String def) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, def);
    }

    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }
}
