/*
 * Handles the settings screen's rate row by opening the market page for this app's own package and
 * logging the tap.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SettingItemClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public SettingItemClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * The "rate us" row: opens the app's market page, then logs the tap.
     */
    public void onClick(View view) {
        MarketLauncher.openMarket(activity, activity.getPackageName());
        // Logged as settings_rate with an empty value, after the market has been asked to open.
        Analytics.getInstance().logEvent("settings_rate", "");
    }
}
