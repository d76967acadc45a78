/*
 * TextWatcher for the fragment's input popup. After each change, the whole text goes through
 * setCurrentText, which TextInputConfirmListener also calls on confirm. Clearing the field
 * therefore shows the default string rather than an empty sticker, both while typing and after
 * confirming.
 */
package org.tallevik;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.sticker.StickerView;
import com.sherly.sweet.camera.R;

/**
 * The words typed in the input popup show at once on the text being edited.
 */
public class TextInputWatcher implements TextWatcher {
    final StickerFragment fragment;

    public TextInputWatcher(StickerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Puts the words on the overlay's current text, if it is a text; empty words show the default
     * text.
     */
    static void setCurrentText(StickerFragment fragment, String text) {
        StickerView stickerView = fragment.overlayView.getStickerView();
        // If the current sticker is not a TextStickerItem, or there is none, the stickers are left
        // untouched.
        if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
            ((TextStickerItem) stickerView.getCurrentSticker()).setText(TextUtils.isEmpty(text)
                    ? fragment.getString(R.string.em) : text);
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
        // Runs on every keystroke, and each time the sticker view redraws.
        setCurrentText(fragment, s.toString());
    }
}
