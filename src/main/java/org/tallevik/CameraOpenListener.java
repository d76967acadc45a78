package org.tallevik;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Told by the camera view once its camera is open and previewing; focuses the new preview.
 */
public class CameraOpenListener implements CameraOpenCallback {
    final CameraFragment fragment;

    public CameraOpenListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraOpened() {
        fragment.onCameraStart();
        fragment.focusAtCenter();
    }
}
