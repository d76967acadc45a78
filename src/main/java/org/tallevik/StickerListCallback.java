/*
 * Refills StickerManagerActivity's adapter when stickers load. It clears the adapter, orders the
 * list with StickerManager.sortByOrder and adds all of it. It then calls notifyDataSetChanged
 * once, so the list redraws once for the whole swap.
 */
package org.tallevik;

import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.camera.beans.StickerItem;

import java.util.List;

public class StickerListCallback implements StickerCallback {
    final StickerManagerActivity activity;

    public StickerListCallback(StickerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickersLoaded(final List<StickerItem> stickers) {
        StickerManagerActivity.getAdapter(activity).clear();
        StickerManager.sortByOrder(activity.getApplicationContext(), stickers);
        StickerManagerActivity.getAdapter(activity).addAll(stickers);
        StickerManagerActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
