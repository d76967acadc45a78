/*
 * Camera-switch callback that clears the fragment's stored focus rectangle and then focuses at the
 * centre. isFromCamera is ignored, so both switch directions behave the same.
 */
package org.tallevik;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * After a switch the tapped focus area belonged to the other camera, so it is forgotten and the
 * new camera focuses on the centre.
 */
public class FocusResetSwitchCallback implements SwitchCameraCallback {
    final CameraFragment fragment;

    public FocusResetSwitchCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraSwitched(boolean isFromCamera) {
        fragment.focusRect = null;
        fragment.focusAtCenter();
    }
}
