/*
 * Runs off the main thread: clears the cache, waits one second, then sends what 0 to the settings
 * handler only if the reported size starts with "0". Any exception ends the run without a message.
 */
package org.tallevik;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class CacheClearTask implements Runnable {

    final SettingsActivity activity;

    CacheClearTask(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    public void run() {
        try {
            CacheUtils.clearCache(activity);
            Thread.sleep(1000L);
            if (CacheUtils.getCacheSize(activity).startsWith("0")) {
                SettingsActivity.getHandler(activity).sendEmptyMessage(0);
            }
            return;
        } catch (Exception ex) {
        }
    }
}
