/*
 * Input confirm handler for the fragment. The text goes through TextInputWatcher.setCurrentText,
 * so confirming empty input shows the default string.
 */
package org.tallevik;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * Confirming the input popup keeps the words on the text, closes the popup and shows the apply
 * bar.
 */
public class TextInputConfirmListener implements InputConfirmCallback {
    final StickerFragment fragment;

    public TextInputConfirmListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String text, boolean isNewInput) {
        TextInputWatcher.setCurrentText(fragment, text);
        InputPopupWindow input = StickerFragment.getTextInputPopup(fragment);
        // The keyboard is hidden before the popup is dismissed.
        input.hideKeyboard();
        input.dismiss();
        StickerFragment.showBottomBarOf(fragment);
    }
}
