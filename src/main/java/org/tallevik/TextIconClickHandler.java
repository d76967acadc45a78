/*
 * Text edit callback for EditPictureView that maps its three actions to the colour popup, the text
 * input and the font popup, each shown at the bottom.
 */
package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.sticker.StickerView;

/**
 * The text list: its first entry (second action) edits the current text, or adds a text when
 * none is current; the second (first action) opens the text colours; the third (third action)
 * the fonts.
 */
public class TextIconClickHandler implements TextEditCallback {
    final EditPictureView view;

    public TextIconClickHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onFirstAction() {
        EditPictureView.getTextColorPopup(view).showAtBottom();
    }

    @Override
    public void onSecondAction() {
        StickerView stickerView = view.overlayView.getStickerView();
        // An existing text reopens the input through TextViewClickHandler with isNew set to false.
        // With no text current, an empty text is added with the flag set to true.
        if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
            new TextViewClickHandler(view).onTextStickerClick(((TextStickerItem) stickerView.getCurrentSticker()).getText(), false);
        } else {
            view.overlayView.addTextSticker("", true);
        }
    }

    @Override
    public void onThirdAction() {
        EditPictureView.getFontPopup(view).showAtBottom();
    }
}
