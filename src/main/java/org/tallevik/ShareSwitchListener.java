package org.tallevik;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class ShareSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public ShareSwitchListener(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    /**
     * Writes the switch state to the ShareSettings singleton on every change.
     */
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        ShareSettings.getInstance().setEnabled(flag);
    }
}
