package org.tallevik;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class ShutterSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public ShutterSwitchListener(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    /**
     * Writes the switch state to ShutterSettings on every change; nothing else is touched.
     */
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        ShutterSettings.setEnabled(flag);
    }
}
