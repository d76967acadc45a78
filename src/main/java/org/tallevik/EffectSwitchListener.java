/*
 * Forwards each checked change of a switch to EffectSettings.setEnabled with the new state; the
 * held activity is not used when handling it.
 */
package org.tallevik;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class EffectSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public EffectSwitchListener(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EffectSettings.setEnabled(isChecked);
    }
}
