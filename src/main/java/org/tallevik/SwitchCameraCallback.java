/*
 * Notified of a camera switch; BaseCameraView stores one in switchCallback.
 */
package org.tallevik;

public interface SwitchCameraCallback {
    void onCameraSwitched(boolean isFromCamera);
}
