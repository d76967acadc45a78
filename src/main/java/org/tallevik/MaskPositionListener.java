/*
 * Handles a row pick in the mask list. It stores the picked index on the activity, saves it to
 * preferences, broadcasts it under "position" with action "action", then finishes the mask screen.
 */
package org.tallevik;

import android.content.Intent;

import com.sherly.sweet.camera.AppConfig2;
import com.drarerix.camera.widgets.setting.MaskActivity;

public class MaskPositionListener implements PositionListener {

    final MaskActivity activity;

    public MaskPositionListener(MaskActivity maskActivity)
    {
        activity = maskActivity;
    }

    public void onPositionSelected(int index)
    {
        activity.selectedIndex = index;
        MaskActivity.setAppPreferences(activity, (AppConfig2)activity.getApplication());
        MaskActivity.getAppPreferences(activity).saveSelectedIndex(activity.selectedIndex);
        Intent intent = new Intent("action");
        intent.putExtra("position", activity.selectedIndex);
        activity.sendOrderedBroadcast(intent, null);
        activity.finish();
    }
}
