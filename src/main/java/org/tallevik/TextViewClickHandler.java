/*
 * Sticker operation listener for EditPictureView, also called directly by TextIconClickHandler to
 * reopen an existing text.
 */
package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.sticker.StickerView.OnStickerOperationListener;

/**
 * A text sticker asks for its text (just added, or tapped again): the input bar opens with that
 * text and the keyboard comes up.
 */
public class TextViewClickHandler implements OnStickerOperationListener {
    final EditPictureView view;

    public TextViewClickHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onTextStickerClick(String text, boolean isNew) {
        InputPopupWindow editor = EditPictureView.getInputPopup(view);
        // The text is set before show, so the bar opens already filled. isNew passes through to
        // show, and then the keyboard is toggled.
        editor.setInputText(text);
        editor.show(isNew);
        editor.toggleKeyboard();
    }
}
