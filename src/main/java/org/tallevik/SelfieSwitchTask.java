/*
 * Reopens the camera for the view's current cameraIndex with a new camera texture. It logs a
 * home_selfie event with value "1" for index 1 and "0" otherwise.
 */
package org.tallevik;

import com.seu.magicfilter.widget.MagicCameraView;

/**
 * 自拍切换
 */
public class SelfieSwitchTask implements Runnable {
    final MagicCameraView view;

    public SelfieSwitchTask(MagicCameraView magicCameraView) {
        view = magicCameraView;
    }

    @Override
    public void run() {
        view.textureId = OverlayUtils.createCameraTexture();
        Analytics.getInstance().logEvent("home_selfie", (view.cameraIndex == 1) ? "1" : "0");
        MagicCameraView.openCamera(view, view.cameraIndex);
    }
}
