package org.tallevik;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public SoundSwitchListener(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    /**
     * Writes the switch state to SoundSettings on every change; nothing else is touched.
     */
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        SoundSettings.setEnabled(flag);
    }
}
