/*
 * Broadcast receiver that keeps the poster detail list's adapter in step with download events. An
 * update action refreshes the whole adapter, and a poster action redraws only the row whose item
 * id matches.
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.List;

public class DetailDownloadReceiver extends BroadcastReceiver {
    final StorePosterDetailListActivity activity;

    public DetailDownloadReceiver(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_update_view".equals(intent.getAction())) {
            StorePosterDetailListActivity.refreshAdapterFor(activity);
        } else if ("ACTION_POSTER".equals(intent.getAction())) {
            int id = intent.getIntExtra("download_item_id", 0);
            if (StorePosterDetailListActivity.getAdapter(activity) != null) {
                List<StoreItemBean> list = StorePosterDetailListActivity.getAdapter(activity).getItems();
                // This is a linear scan. At the first matching id that row is redrawn and the loop
                // stops, and a null adapter skips the work.
                for (int i = 0; i < list.size(); i++)
                    if (list.get(i).getId() == id) {
                        StorePosterDetailListActivity.getAdapter(activity).notifyItemChanged(i);
                        break;
                    }
            }
        }
    }
}
