/*
 * Updates the settings preview when a mask index is broadcast. It stores the "position" extra,
 * default 0, as the shared default index, then sets the preview background from the mask resource
 * array at that index.
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class MaskPositionReceiver extends BroadcastReceiver {

    final SettingsActivity activity;

    public MaskPositionReceiver(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    public void onReceive(Context context, Intent intent) {
        SettingsActivity.setDefaultIndex(intent.getIntExtra("position", 0));
        // The index must lie within the mask resource array or the lookup throws.
        SettingsActivity.getPreviewImage(activity).setBackgroundResource(SettingsActivity.getMaskResIds(activity)[SettingsActivity.getDefaultIndex()]);
    }
}
