/*
 * Applies a pen size picked in the sticker fragment's size popup to its graffiti overlay and then
 * closes that popup.
 */
package org.tallevik;

import com.drarerix.camera.beans.GraffitiFontSize;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * A pen size picked in the editor fragment's size popup is drawn with from now on.
 */
public class SizePickerItemClickListener implements FontSizeListener {
    final StickerFragment fragment;

    public SizePickerItemClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFontSizeSelected(GraffitiFontSize size, int position) {
        fragment.overlayView.setGraffitiFontSize(size.getFontSize());
        // The popup is dismissed after the new size has been set, so the next stroke uses it.
        StickerFragment.getGraffitiSizePopup(fragment).dismiss();
    }
}
