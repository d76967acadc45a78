/*
 * Static access to the shutter switch, which is stored under a single preference key.
 */
package org.tallevik;

import com.sherly.sweet.camera.AppConfig2;

/**
 * The settings screen's shutter switch, kept in the app's preferences (off until set).
 */
public class ShutterSettings {
    public static boolean isEnabled() {
        // This reads the preference again on every call, with false as the default.
        return PreferenceUtil.getBoolean(AppConfig2.getInstance(), "pref_key_shutter", false);
    }

    public static void setEnabled(boolean enabled) {
        PreferenceUtil.putBoolean(AppConfig2.getInstance(), "pref_key_shutter", enabled);
    }
}
