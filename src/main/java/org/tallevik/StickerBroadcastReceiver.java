/*
 * Receiver for a sticker detail screen. action_update_view refreshes the activity's button.
 * ACTION_STICKER starts downloading the sticker whose id is in download_item_id. Other actions are
 * ignored.
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.StoreStickersDetailActivity;

public class StickerBroadcastReceiver extends BroadcastReceiver {

    final StoreStickersDetailActivity activity;

    public StickerBroadcastReceiver(StoreStickersDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_update_view".equals(intent.getAction())) {
            StoreStickersDetailActivity.refreshButtonOf(activity);
        } else if ("ACTION_STICKER".equals(intent.getAction())) {
            // A missing extra yields 0, which is still passed to downloadSticker.
            int downloadId = intent.getIntExtra("download_item_id", 0);
            activity.downloadSticker(downloadId);
        }
    }

}
