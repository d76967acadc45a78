package org.tallevik;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * A sticker picked in the camera bar's panel goes onto the live overlay and the panel closes.
 */
public class StickerSelectListener2 implements StickerPathListener {
    final CameraFragment fragment;

    public StickerSelectListener2(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickerPathSelected(String path) {
        fragment.overlayView.addStickerFromPath(path);
        fragment.mCameraBottomBar.stickerPanel.dismiss();
    }
}
