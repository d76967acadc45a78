/*
 * Starts cache clearing on a new background thread when the view is tapped, then logs a
 * settings_cache event at once, without waiting for the clear to finish.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class CacheClearListener implements View.OnClickListener {

    final SettingsActivity activity;

    public CacheClearListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    public void onClick(View view)
    {
        (new Thread(new CacheClearTask(activity))).start();
        Analytics.getInstance().logEvent("settings_cache", "0");
    }
}
