/*
 * Confirm handler for EditPictureView's input bar. It reuses TextInputStateHandler.applyText, so
 * confirming empty text leaves the sticker's text unchanged.
 */
package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * Confirm on the input bar: the text goes to the current text sticker, the keyboard and the bar
 * close, and the apply bar is offered.
 */
public class TextInputHandler implements InputConfirmCallback {
    final EditPictureView view;

    public TextInputHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onConfirm(String text, boolean isNewInput) {
        TextInputStateHandler.applyText(view, text);
        InputPopupWindow editor = EditPictureView.getInputPopup(view);
        // The order is the keyboard first, then the input bar, then the bottom-bar helper.
        editor.hideKeyboard();
        editor.dismiss();
        EditPictureView.showBottomBarOf(view);
    }
}
