package org.tallevik;

import android.os.Handler;
import android.os.Message;

import com.seu.magicfilter.widget.MagicCameraView;

public class CameraHandler extends Handler {
    final MagicCameraView view;

    public CameraHandler(MagicCameraView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes 1 and 2 each call one method on MagicCameraView.b(view). Other codes, and a null
        // result, are ignored.
        switch (msg.what) {
            case 1:
                if (MagicCameraView.b(view) != null) {
                    MagicCameraView.b(view).O();
                }
                break;
            case 2:
                if (MagicCameraView.b(view) != null) {
                    MagicCameraView.b(view).i();
                }
                break;
            default:
                break;
        }
    }
}
