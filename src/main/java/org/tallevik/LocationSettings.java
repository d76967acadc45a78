/*
 * Reads and writes one boolean under "pref_key_location" through PreferenceUtil on the AppConfig2
 * instance; both methods use the same key and the same store, so the value set is the value read
 * next.
 */
package org.tallevik;

import com.sherly.sweet.camera.AppConfig2;

/**
 * The settings screen's location switch, kept in the app's preferences (off until set).
 */
public class LocationSettings {
    public static boolean isEnabled() {
        return PreferenceUtil.getBoolean(AppConfig2.getInstance(), "pref_key_location", false);
    }

    public static void setEnabled(boolean enabled) {
        PreferenceUtil.putBoolean(AppConfig2.getInstance(), "pref_key_location", enabled);
    }
}
