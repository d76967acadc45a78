/*
 * Broadcast receiver for the poster use-detail screen. An update action refreshes the load button,
 * and a poster action passes the item id to downloadPosterOf. Any other action is ignored.
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;

public class UseDetailReceiver extends BroadcastReceiver {
    final StorePosterUseDetailActivity activity;

    public UseDetailReceiver(StorePosterUseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_update_view".equals(intent.getAction())) {
            StorePosterUseDetailActivity.refreshLoadButtonOf(activity);
        } else if ("ACTION_POSTER".equals(intent.getAction())) {
            // A missing id extra reads as 0.
            int id = intent.getIntExtra("download_item_id", 0);
            StorePosterUseDetailActivity.downloadPosterOf(activity, id);
        }
    }
}
