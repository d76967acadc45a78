/*
 * The constructor binds it to the main looper, so messages sent from any thread, such as
 * CameraPrepareCallback's, are handled on the UI thread, where the bar may be changed. Other
 * message codes are ignored.
 */
package org.tallevik;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * The camera page's handler on the main thread. Focus runs and shot results are posted on it;
 * message 1 (the camera has opened) enables the bottom bar again.
 */
public class CameraFragmentHandler extends Handler {
    final CameraFragment fragment;

    public CameraFragmentHandler(CameraFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            fragment.setBottomBarEnabled(true);
        }
    }
}
