package org.tallevik;

/**
 * Told when a camera has been opened, by the camera view and by CameraManager.
 */
public interface CameraOpenCallback {
    void onCameraOpened();
}
