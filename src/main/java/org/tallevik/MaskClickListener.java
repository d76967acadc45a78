/*
 * Resets the mask choice to index 0 on click. It clears the adapter's shared selection, saves
 * index 0 in preferences, broadcasts the index and closes the mask screen.
 */
package org.tallevik;

import android.content.Intent;
import android.view.View;

import com.sherly.sweet.camera.AppConfig2;
import com.drarerix.camera.widgets.setting.MaskActivity;

public class MaskClickListener implements View.OnClickListener {

    final MaskActivity activity;

    public MaskClickListener(MaskActivity maskActivity)
    {
        activity = maskActivity;
    }

    public void onClick(View view)
    {
        SettingsAdapter.selectedPosition = 0;
        activity.selectedIndex = 0 ;
        // The application must be an AppConfig2 or the cast throws; the preferences are bound here
        // before the next line reads them.
        MaskActivity.setAppPreferences(activity, (AppConfig2)activity.getApplication());
        MaskActivity.getAppPreferences(activity).saveSelectedIndex(activity.selectedIndex);
        Intent intent = new Intent("action");
        intent.putExtra("position", activity.selectedIndex);
        // Sent as an ordered broadcast with action "action" and no receiver permission, carrying
        // the "position" extra that MaskPositionReceiver reads.
        activity.sendOrderedBroadcast(intent, null);
        activity.finish();
    }
}
