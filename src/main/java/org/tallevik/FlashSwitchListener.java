package org.tallevik;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class FlashSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public FlashSwitchListener(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    /**
     * Writes the switch state to FlashSettings on every change; nothing else is touched.
     */
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        FlashSettings.setEnabled(flag);
    }
}
