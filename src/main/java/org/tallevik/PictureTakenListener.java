/*
 * Camera picture callback that stops the preview and advances the flash mode when the torch is on.
 * It then processes the bytes on a new thread, so the camera callback returns at once.
 */
package org.tallevik;

import android.hardware.Camera;

import com.seu.magicfilter.widget.MagicCameraView;

public class PictureTakenListener implements Camera.PictureCallback {
    final BitmapCallback callback;
    final MagicCameraView view;

    public PictureTakenListener(MagicCameraView view, BitmapCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onPictureTaken(final byte[] data, Camera camera) {
        MagicCameraView.getPreview(view).stopPreview();
        if (view.isTorchOn()) {
            view.nextFlashMode();
        }

        new Thread(new PictureProcessTask(this, data)).start();
    }
}
