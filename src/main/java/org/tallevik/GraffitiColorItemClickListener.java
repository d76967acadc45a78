/*
 * Colour-select listener for StickerFragment. It sets the overlay's graffiti colour from the type,
 * main colour and colorA, then dismisses the fragment's colour popup; the picked index is not
 * used.
 */
package org.tallevik;

import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * A colour (or pattern, colorA being its drawable) picked for the pen in the editor fragment.
 */
public class GraffitiColorItemClickListener implements ColorSelectListener {
    final StickerFragment fragment;

    public GraffitiColorItemClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(GraffitiColorType type, int mainColor, int colorA, int index) {
        fragment.overlayView.setGraffitiColor(type, mainColor, colorA);
        StickerFragment.getGraffitiColorPopup(fragment).dismiss();
    }
}
