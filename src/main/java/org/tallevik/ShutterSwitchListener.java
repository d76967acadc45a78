/*
 * Forwards each checked change of a switch to ShutterSettings.setEnabled with the new state; the
 * held activity is not used when handling it.
 */
package org.tallevik;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class ShutterSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public ShutterSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShutterSettings.setEnabled(isChecked);
    }
}
