/*
 * Handles the cancel button of the sticker fragment's exit dialog.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * Cancel in the editor fragment's exit dialog: the dialog closes and editing goes on.
 */
public class StickerDialogCancelListener implements View.OnClickListener {
    final StickerFragment fragment;

    public StickerDialogCancelListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is dismissed; the fragment and its edits stay as they are.
        StickerFragment.getDialog(fragment).dismiss();
    }
}
