package org.tallevik;

import android.hardware.Camera;

import com.seu.magicfilter.widget.MagicCameraView;

public class AutoFocusListener implements Camera.AutoFocusCallback {
    final MagicCameraView view;

    public AutoFocusListener(MagicCameraView magicCameraView) {
        super();
        view = magicCameraView;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Handles the focus result through view.cameraHandler, 1000 ms later, instead of inside the camera
        // callback.
        view.cameraHandler.postDelayed(new AutoFocusDelayTask(this, success), 1000);
    }
}
