/*
 * Records the camera sound-effects switch: it logs an on or off event, then saves the new state as
 * the boolean "pref_key_camera_sound_effects" through the AppConfig2 instance.
 */
package org.tallevik;

import android.widget.CompoundButton;

import com.sherly.sweet.camera.AppConfig2;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SoundEffectSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    public SoundEffectSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Analytics.getInstance().logEvent("settins_sound_on", "");
        } else {
            Analytics.getInstance().logEvent("settins_sound_off", "");
        }
        PreferenceUtil.putBoolean(AppConfig2.getInstance(), "pref_key_camera_sound_effects", isChecked);
    }
}
