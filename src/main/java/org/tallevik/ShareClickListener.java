/*
 * On click, creates a Share helper, calls its shareMorePlatform with the settings activity, then
 * logs a settings_share_list event.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.beans.Share;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class ShareClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public ShareClickListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    public void onClick(View view) {
        Share share = new Share();
        share.shareMorePlatform(activity);
        Analytics.getInstance().logEvent("settings_share_list", "");
    }
}
