/*
 * Broadcast receiver tied to a StickerHorizontalGroup: for an intent whose action is
 * "ACTION_TYPE_DEIT_STICKER" it reads the "download_item_id" extra, 0 if absent, and passes it to
 * StickerHorizontalGroup.requestRecommendDownload. Other actions are ignored.
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.widgets.StickerHorizontalGroup;

public class StickerUpdateReceiver extends BroadcastReceiver{
    final StickerHorizontalGroup group;

    public StickerUpdateReceiver(StickerHorizontalGroup group) {
        this.group = group;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!"action_update_view".equals(action) && "ACTION_TYPE_DEIT_STICKER".equals(action)) {
            int id = intent.getIntExtra("download_item_id", 0);
            StickerHorizontalGroup.requestRecommendDownload(group, id);
        }
    }
}
