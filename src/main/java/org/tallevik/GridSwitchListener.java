package org.tallevik;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class GridSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public GridSwitchListener(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    /**
     * Writes the switch state to GridSettings on every change; nothing else is touched.
     */
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        GridSettings.setEnabled(flag);
    }
}
