/*
 * Checks for an update on click by comparing the installed version code with the version in the
 * app's upgrade config. A lower installed code opens the market for this package and logs "0";
 * otherwise it shows the bz toast and logs "1".
 */
package org.tallevik;

import android.view.View;
import android.widget.Toast;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class UpdateClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public UpdateClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Installed 12 against a config of 13 opens the market; 13 against 13 shows the toast.
        if (AppVersionUtil.getVersionCode(activity) < AppConfig.getConfig(activity).getUpgradeConfig().getVersion()) {
            MarketLauncher.openMarket(activity, AppConfig2.getInstance().getPackageName());
            Analytics.getInstance().logEvent("settings_update", "0");
            return;
        } else {
            Toast.makeText(activity, R.string.bz, Toast.LENGTH_SHORT).show();
            Analytics.getInstance().logEvent("settings_update", "1");
            return;
        }
    }
}
