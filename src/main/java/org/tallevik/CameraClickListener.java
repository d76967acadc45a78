/*
 * Opens the camera screen from the settings screen on click, using the settings activity both as
 * the intent's context and as the activity that starts it, without finishing settings.
 */
package org.tallevik;

import android.content.Intent;
import android.view.View;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class CameraClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public CameraClickListener(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, CameraActivity.class);
        activity.startActivity(intent);
    }
}
