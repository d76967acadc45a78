/*
 * Click listener that asks the fragment's camera view to switch cameras. It holds no state beyond
 * the fragment.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;

public class SwitchCameraClickListener implements View.OnClickListener {
    final CameraFragment fragment;

    public SwitchCameraClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mMagicCameraView.switchCamera();
    }
}
