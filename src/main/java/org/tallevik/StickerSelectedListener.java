/*
 * Fragment version of the popup path listener: the sticker is added to the overlay, the popup
 * closes, and the fragment's bottom-bar helper runs, in that order.
 */
package org.tallevik;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * A sticker picked in the editor fragment's popup goes onto the photo, and the apply bar shows.
 */
public class StickerSelectedListener implements StickerPathListener {
    final StickerFragment fragment;

    public StickerSelectedListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickerPathSelected(String path) {
        fragment.overlayView.addStickerFromPath(path);
        StickerFragment.getStickerPopup(fragment).dismiss();
        StickerFragment.showBottomBarOf(fragment);
    }
}
