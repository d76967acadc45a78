/*
 * Forwards each checked change of a switch to the ShareSettings instance's setEnabled; the held
 * activity is not used when handling it.
 */
package org.tallevik;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class ShareSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public ShareSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShareSettings.getInstance().setEnabled(isChecked);
    }
}
