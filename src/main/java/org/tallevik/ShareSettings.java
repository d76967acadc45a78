/*
 * Exposes the share switch through one shared instance that reads and writes a single preference
 * key.
 */
package org.tallevik;

import com.sherly.sweet.camera.AppConfig2;

/**
 * The settings screen's share switch, kept in the app's preferences (off until set).
 */
public class ShareSettings {
    private static final ShareSettings instance = new ShareSettings();

    public static ShareSettings getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        // Each call reads the stored preference again, so nothing is cached here.
        return PreferenceUtil.getBoolean(AppConfig2.getInstance(), "pref_key_share", false);
    }

    public void setEnabled(boolean enabled) {
        // This writes the same key that isEnabled reads, so the next read sees the change.
        PreferenceUtil.putBoolean(AppConfig2.getInstance(), "pref_key_share", enabled);
    }
}
