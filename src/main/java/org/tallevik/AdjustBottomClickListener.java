/*
 * Listener that sends both the cancel and the confirm callback to StickerFragment.commitEdits on
 * the fragment it was built with.
 */
package org.tallevik;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * The editor fragment's apply bar: both of its buttons apply the current tool's edit.
 */
public class AdjustBottomClickListener implements BottomClickListener {
    final StickerFragment fragment;

    public AdjustBottomClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.commitEdits();
    }

    @Override
    public void onConfirm() {
        fragment.commitEdits();
    }
}
