/*
 * Routes two broadcast actions to the font detail screen: an update action refreshes its download
 * display, and a font action starts a download for the id carried in the intent.
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;

public class FontDetailReceiver extends BroadcastReceiver {
    final StoreFontDetailActivity activity;

    public FontDetailReceiver(StoreFontDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is compared first, so an intent with no action matches neither branch.
        if ("action_update_view".equals(intent.getAction())) {
            StoreFontDetailActivity.refreshDownload(this.activity);
        } else if ("ACTION_FONT".equals(intent.getAction())) {
            // If the extra is missing, the id passed on is 0.
            StoreFontDetailActivity.downloadFontById(this.activity, intent.getIntExtra("download_item_id", 0));
        }
    }
}
