/*
 * Font-select listener for StickerFragment. It sets the overlay's text sticker typeface from the
 * chosen font's path, then dismisses the fragment's font popup; the position is unused.
 */
package org.tallevik;

import com.drarerix.camera.beans.FontTypeface;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * A font picked in the editor fragment's font popup is used for the text.
 */
public class FontSelectedListener implements FontSelectListener {
    final StickerFragment fragment;

    public FontSelectedListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFontSelected(FontTypeface fontTypeface, int position) {
        fragment.overlayView.setTextStickerTypeface(fontTypeface.getFontPath());
        StickerFragment.getFontPopup(fragment).dismiss();
    }
}
