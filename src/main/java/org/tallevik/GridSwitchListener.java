/*
 * Forwards each checked change of a switch to GridSettings.setEnabled with the new state; the held
 * activity is not used when handling it.
 */
package org.tallevik;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class GridSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public GridSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GridSettings.setEnabled(isChecked);
    }
}
