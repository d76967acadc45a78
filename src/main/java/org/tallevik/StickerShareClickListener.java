/*
 * Click handler that opens the share-to-more-platforms flow for the sticker detail activity using
 * a new Share object.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.beans.Share;

public class StickerShareClickListener implements View.OnClickListener{

    final StoreStickersDetailActivity activity;

    public StickerShareClickListener(StoreStickersDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new Share().shareMorePlatform(activity);
    }
}
