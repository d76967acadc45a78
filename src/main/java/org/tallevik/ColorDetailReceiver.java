/*
 * Refreshes the color detail screen when either of two broadcast actions arrives. For both, it
 * stores the shown color's id in AppPrefs, then updates the screen's button state, then triggers
 * its report, in that order.
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.adapters.store.StoreColorDetailActivity;

public class ColorDetailReceiver extends BroadcastReceiver {
    final StoreColorDetailActivity activity;

    public ColorDetailReceiver(StoreColorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent data) {
        if (data.getAction().equals("action_update_view")) {
            AppPrefs.getInstance().addColor(StoreColorDetailActivity.getColorItem(this.activity).id);
            StoreColorDetailActivity.updateButtonState(this.activity);
            StoreColorDetailActivity.triggerReport(this.activity);
        } else if (data.getAction().equals("ACTION_COLOR")) {
            AppPrefs.getInstance().addColor(StoreColorDetailActivity.getColorItem(this.activity).id);
            StoreColorDetailActivity.updateButtonState(this.activity);
            StoreColorDetailActivity.triggerReport(this.activity);
        }
    }
}
