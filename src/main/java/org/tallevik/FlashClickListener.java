/*
 * Sends every click on its view to the camera fragment's updateFlashIcon; the clicked view itself
 * is not used.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;

public class FlashClickListener implements View.OnClickListener {
    final CameraFragment fragment;

    public FlashClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.updateFlashIcon();
    }
}
