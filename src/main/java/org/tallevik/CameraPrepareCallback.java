package org.tallevik;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Told by CameraManager, on the thread that opened it, that a camera device is open; the bottom
 * bar is enabled again on the main thread.
 */
public class CameraPrepareCallback implements CameraOpenCallback {
    final CameraFragment fragment;

    public CameraPrepareCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraOpened() {
        CameraFragment.getHandler(fragment).sendEmptyMessage(1);
    }
}
