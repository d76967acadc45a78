/*
 * Reaches directly into the fragment's overlayView and mCameraBottomBar fields. The sticker is
 * added before the panel is dismissed, so every pick both places a sticker and closes the panel.
 */
package org.tallevik;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * A sticker picked in the camera bar's panel goes onto the live overlay and the panel closes.
 */
public class CameraStickerSelectListener implements StickerPathListener {
    final CameraFragment fragment;

    public CameraStickerSelectListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickerPathSelected(String path) {
        fragment.overlayView.addStickerFromPath(path);
        fragment.mCameraBottomBar.stickerPanel.dismiss();
    }
}
