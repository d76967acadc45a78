/*
 * Forwards each checked change of a switch to SoundSettings.setEnabled with the new state; the
 * held activity is not used when handling it.
 */
package org.tallevik;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public SoundSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SoundSettings.setEnabled(isChecked);
    }
}
