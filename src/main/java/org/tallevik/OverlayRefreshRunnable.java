/*
 * Run it on the main thread, as View.invalidate must be; overlayView is read when the runnable
 * runs, not when it is made.
 */
package org.tallevik;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Redraws the camera page's sticker overlay.
 */
public class OverlayRefreshRunnable implements Runnable {
    final CameraFragment fragment;

    public OverlayRefreshRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.overlayView.invalidate();
    }
}
