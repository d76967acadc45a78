/*
 * Handles the settings screen's privacy row by starting the privacy screen from the settings
 * activity and then logging an analytics event.
 */
package org.tallevik;

import android.content.Intent;
import android.view.View;

import com.drarerix.camera.widgets.setting.PrivacyActivity;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SettingEntryClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public SettingEntryClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * The privacy row: opens the privacy policy, then logs the tap.
     */
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
        // The event is named settings_privacy with an empty value. It is logged after
        // startActivity has been called.
        Analytics.getInstance().logEvent("settings_privacy", "");
    }
}
