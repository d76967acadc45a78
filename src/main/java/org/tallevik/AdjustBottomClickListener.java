package org.tallevik;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * The editor fragment's apply bar: its icon and its label both apply the current tool's edit.
 */
public class AdjustBottomClickListener implements BottomClickListener {
    final StickerFragment fragment;

    public AdjustBottomClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIconClick() {
        fragment.commitEdits();
    }

    @Override
    public void onLabelClick() {
        fragment.commitEdits();
    }
}
