/*
 * TextWatcher for EditPictureView's input bar. Every edit calls the static applyText with the
 * whole field, and TextInputHandler calls the same method on confirm. Typing and confirming
 * therefore follow one rule, including the skip on empty text.
 */
package org.tallevik;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.sticker.StickerView;

/**
 * Shows the text on the current text sticker while it is typed.
 */
public class TextInputStateHandler implements TextWatcher {
    final EditPictureView view;

    public TextInputStateHandler(EditPictureView view) {
        this.view = view;
    }

    /**
     * An empty text leaves the sticker as it is; so does a current sticker that is not text.
     */
    static void applyText(EditPictureView view, String text) {
        StickerView stickerView = view.overlayView.getStickerView();
        if (!TextUtils.isEmpty(text) && stickerView.getCurrentSticker() instanceof TextStickerItem) {
            ((TextStickerItem) stickerView.getCurrentSticker()).setText(text);
            // Invalidating makes the sticker view redraw with the new text.
            stickerView.invalidate();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full field text is sent each time, not just the changed span.
        applyText(view, s.toString());
    }
}
