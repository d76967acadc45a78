/*
 * Forwards each checked change of a switch to LocationSettings.setEnabled with the new state; the
 * held activity is not used when handling it.
 */
package org.tallevik;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class LocationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public LocationSwitchListener(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        LocationSettings.setEnabled(isChecked);
    }
}
