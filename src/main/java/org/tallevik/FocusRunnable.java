/*
 * Runnable that focuses the fragment's camera view on a rectangle fixed at construction, so a
 * focus request can be posted and run later.
 */
package org.tallevik;

import android.graphics.Rect;

import com.drarerix.camera.fragment.CameraFragment;

public class FocusRunnable implements Runnable {
    final CameraFragment fragment;
    final Rect rect;

    public FocusRunnable(CameraFragment fragment, Rect rect) {
        this.fragment = fragment;
        this.rect = rect;
    }

    @Override
    public void run() {
        fragment.mMagicCameraView.focus(rect);
    }
}
