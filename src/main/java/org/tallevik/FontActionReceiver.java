/*
 * Local broadcast receiver that FontStoreView registers to act on font intents. The download
 * action starts that font's download. Each of the two select actions picks a font only when the
 * view's context is the matching activity: the photo editor or the camera. The font id comes from
 * the download_item_id extra, which defaults to 0.
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.PhotoEditActivity;
import com.drarerix.camera.activity.filterable.CameraActivity;

class FontActionReceiver extends BroadcastReceiver {
    final FontStoreView fontView;
    FontActionReceiver(FontStoreView view) {
        this.fontView = view;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // action_update_view is in the filter but nothing is done for it here.
        if (!"action_update_view".equals(intent.getAction())) {
            if ("ACTION_TYPE_DEIT_FONT".equals(intent.getAction())) {
                this.fontView.downloadFont(intent.getIntExtra("download_item_id", 0));
            } else if ("ACTION_EDIT_FONT".equals(intent.getAction())
                    && (this.fontView.getContext() instanceof PhotoEditActivity)) {
                this.fontView.selectFont(intent.getIntExtra("download_item_id", 0));
            } else if ("ACTION_CAMERA_FONT".equals(intent.getAction())
                    && (this.fontView.getContext() instanceof CameraActivity)) {
                this.fontView.selectFont(intent.getIntExtra("download_item_id", 0));
            }
        }
    }
}
