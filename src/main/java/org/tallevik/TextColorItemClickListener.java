/*
 * Fragment colour listener: mainColor becomes the overlay's text sticker colour, and the
 * fragment's text colour popup is dismissed.
 */
package org.tallevik;

import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * A colour picked for the text in the editor fragment.
 */
public class TextColorItemClickListener implements ColorSelectListener {
    final StickerFragment fragment;

    public TextColorItemClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(GraffitiColorType type, int mainColor, int colorA, int index) {
        fragment.overlayView.setTextStickerColor(mainColor);
        // The popup closes after the colour is set, and the bottom bar is not touched here.
        StickerFragment.getTextColorPopup(fragment).dismiss();
    }
}
