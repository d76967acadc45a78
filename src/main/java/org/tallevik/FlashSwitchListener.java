/*
 * Forwards each checked change of a switch to FlashSettings.setEnabled with the new state; the
 * held activity is not used when handling it.
 */
package org.tallevik;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class FlashSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    public FlashSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FlashSettings.setEnabled(isChecked);
    }
}
