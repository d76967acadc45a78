/*
 * Text edit callback for the fragment. Colours and fonts open as popups at the bottom of the
 * fragment's root view, and the second action adds an empty text sticker.
 */
package org.tallevik;

import android.view.Gravity;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * The text strip of the editor fragment: a new text (second action), its colour (first) and its
 * font (third).
 */
public class TextIconClickListener implements TextEditCallback {
    final StickerFragment fragment;

    public TextIconClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstAction() {
        StickerFragment.getTextColorPopup(fragment).showAtLocation(fragment.getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The overlay adds a text and asks for its words (TextViewClickListener).
     */
    @Override
    public void onSecondAction() {
        // Unlike the view's handler, this always adds a new text, even when a text is already
        // current.
        fragment.overlayView.addTextSticker("", true);
    }

    @Override
    public void onThirdAction() {
        StickerFragment.getFontPopup(fragment).showAtLocation(fragment.getView(), Gravity.BOTTOM, 0, 0);
    }
}
