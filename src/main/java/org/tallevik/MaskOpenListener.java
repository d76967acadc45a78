/*
 * Opens the mask picker from the settings screen on click and swaps in the y and z transition
 * animations, the same pair ActivityFinisher uses when closing.
 */
package org.tallevik;

import android.content.Intent;
import android.view.View;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.setting.MaskActivity;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class MaskOpenListener implements View.OnClickListener {
    final SettingsActivity activity;

    public MaskOpenListener(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, MaskActivity.class);
        activity.startActivity(intent);
        // Must come straight after startActivity to apply to this launch.
        activity.overridePendingTransition(R.anim.y, R.anim.z);
    }
}
