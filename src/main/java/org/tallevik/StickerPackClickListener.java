/*
 * Strip handler for the camera's CameraBottomBar. The settings entry starts StickerManagerActivity
 * from the bar's context. Any other entry loads that pack into the bar's stickerPanel and shows
 * the panel anchored at the bottom of the bar.
 */
package org.tallevik;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.CameraBottomBar;

/**
 * A pack tapped in the camera bar's strip opens its stickers in the bar's sticker panel; the
 * settings entry opens the sticker manager, whose result (9527) reloads the packs.
 */
public class StickerPackClickListener implements StickerSelectListener {
    final CameraBottomBar bar;

    public StickerPackClickListener(CameraBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onItemSelected(RecyclerView.Adapter itemAdapter, StickerItem stickerItem, int position) {
        if (stickerItem.getStickerSelectType() == ResourceSource.SETTINGS) {
            // The bar's context must be an Activity, or this cast throws.
            StickerManagerActivity.start((Activity) bar.getContext(), 9527);
        } else {
            bar.stickerPanel.selectSticker(stickerItem);
            bar.stickerPanel.showAtLocation(bar, Gravity.BOTTOM, 0, 0);
        }
    }
}
