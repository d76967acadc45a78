/*
 * Passes a text sticker click from a sticker view to the fragment's text input popup. The popup is
 * loaded with the tapped words, shown, and the keyboard is toggled.
 */
package org.tallevik;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.sticker.StickerView;

/**
 * A text on the photo that wants its words edited opens the input popup with them.
 */
public class TextViewClickListener implements StickerView.OnStickerOperationListener {
    final StickerFragment fragment;

    public TextViewClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextStickerClick(String text, boolean isNew) {
        // The popup is fetched from the fragment on every click, so this listener holds nothing
        // but the fragment.
        InputPopupWindow input = StickerFragment.getTextInputPopup(fragment);
        input.setInputText(text);
        input.show(isNew);
        input.toggleKeyboard();
    }
}
