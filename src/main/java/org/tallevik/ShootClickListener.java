/*
 * Starts a capture from the camera screen's shoot button.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * The bar stays disabled while the shot is made and edited; returning to the camera enables it.
 * The device rotation at the moment of the shot goes with the picture.
 */
public class ShootClickListener implements View.OnClickListener {
    final CameraFragment fragment;

    public ShootClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The bar is disabled first, so it ignores taps from the moment the shot begins.
        fragment.setBottomBarEnabled(false);
        // displayRotation is read at tap time, so later turns of the device do not change it.
        fragment.takePicture(fragment.displayRotation);
    }
}
