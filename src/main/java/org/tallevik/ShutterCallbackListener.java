/*
 * Shutter callback whose onShutter does nothing; it stores the view but never uses it.
 */
package org.tallevik;

import android.hardware.Camera;

import com.seu.magicfilter.widget.MagicCameraView;

public class ShutterCallbackListener implements Camera.ShutterCallback {
    final MagicCameraView view;

    public ShutterCallbackListener(MagicCameraView magicCameraView) {
        view = magicCameraView;
    }

    @Override
    public void onShutter() {
    }
}
