/*
 * The framework calls onOrientationChanged with the device angle from 0 to 359, and the listener
 * writes the rounded quarter turn straight into the fragment's field.
 */
package org.tallevik;

import android.content.Context;
import android.view.OrientationEventListener;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Keeps the camera page's displayRotation at the device's turn rounded to 0, 90, 180 or 270: 50
 * degrees gives 90, 340 gives 0.
 */
public class OrientationListener extends OrientationEventListener {
    final CameraFragment fragment;

    public OrientationListener(CameraFragment fragment, Context context, int rate) {
        super(context, rate);
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN comes while the device lies close to flat; the last rotation is then
        // kept.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // Adding 45 rounds to the nearest quarter: 135 gives 180 / 90 * 90 = 180, and 314 gives
        // 270. The % 360 turns 360, reached from 315 and up, into 0.
        fragment.displayRotation = (orientation + 45) / 90 * 90 % 360;
    }
}
