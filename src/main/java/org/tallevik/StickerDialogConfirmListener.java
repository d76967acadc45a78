/*
 * Click handler for the editor fragment's exit dialog confirm button: it closes the dialog the
 * fragment holds, then finishes the hosting activity.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * Confirm in the editor fragment's exit dialog: the edits are dropped and the screen closes.
 */
public class StickerDialogConfirmListener implements View.OnClickListener {
    final StickerFragment fragment;

    public StickerDialogConfirmListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is no longer showing when the activity goes away.
        StickerFragment.getDialog(fragment).dismiss();
        fragment.getActivity().finish();
    }
}
