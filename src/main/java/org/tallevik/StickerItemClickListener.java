/*
 * Fragment counterpart of the strip handler, branching on the selection type. The settings entry
 * launches StickerManagerActivity from the fragment's activity. Any other entry fills the
 * fragment's sticker popup and shows it at the bottom of the fragment's root view.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * A pack tapped in the editor fragment's sticker strip opens its stickers in the sticker popup;
 * the settings entry opens the sticker manager, whose result (9527) reloads the packs.
 */
public class StickerItemClickListener implements StickerSelectListener {
    final StickerFragment fragment;

    public StickerItemClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(RecyclerView.Adapter itemAdapter, StickerItem stickerItem, int position) {
        if (stickerItem.getStickerSelectType() == ResourceSource.SETTINGS) {
            StickerManagerActivity.start(fragment.getActivity(), 9527);
        } else {
            StickerPopup popup = StickerFragment.getStickerPopup(fragment);
            popup.selectSticker(stickerItem);
            // Because the pack is selected before the popup shows, the popup opens already listing
            // the tapped pack.
            popup.showAtLocation(fragment.getView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
