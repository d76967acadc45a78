/*
 * Strip selection handler for EditPictureView, where the selection type decides the path. The
 * settings entry launches StickerManagerActivity from the view's context. Any other entry goes to
 * the view's sticker popup, which first switches to that pack and then appears at the bottom.
 */
package org.tallevik;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.EditPictureView;

/**
 * A tap in the sticker strip that the strip hands on: the settings entry opens the sticker
 * manager (back under 9527, which reloads the strip); a pack opens its stickers in the popup.
 */
public class StickerItemClickHandler implements StickerSelectListener {
    final EditPictureView view;

    public StickerItemClickHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(RecyclerView.Adapter itemAdapter, StickerItem stickerItem, int position) {
        if (stickerItem.getStickerSelectType() == ResourceSource.SETTINGS) {
            // The context is cast to Activity, so the view must live in one. The return keeps the
            // popup closed for this entry.
            StickerManagerActivity.start((Activity) EditPictureView.getViewContext(view), 9527);
            return;
        }
        StickerPopup popup = EditPictureView.getStickerPopup(view);
        popup.selectSticker(stickerItem);
        popup.showAtBottom();
    }
}
