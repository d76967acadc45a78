/*
 * Handler that starts the view's camera preview on message 1 and stops it on message 2.
 */
package org.tallevik;

import android.os.Handler;
import android.os.Message;

import com.seu.magicfilter.widget.MagicCameraView;

public class CameraHandler extends Handler {
    final MagicCameraView view;

    /**
     * Created without a Looper argument, so it is bound to the creating thread's looper, and every
     * message runs on that thread.
     */
    public CameraHandler(MagicCameraView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes 1 and 2 each call one method on MagicCameraView.getPreview(view). Other codes, and a null
        // result, are ignored.
        switch (msg.what) {
            case 1:
                if (MagicCameraView.getPreview(view) != null) {
                    MagicCameraView.getPreview(view).startPreview();
                }
                break;
            case 2:
                if (MagicCameraView.getPreview(view) != null) {
                    MagicCameraView.getPreview(view).stopPreview();
                }
                break;
            default:
                break;
        }
    }
}
