/*
 * Runnable that calls fullScroll(View.FOCUS_RIGHT) on PhotoSelectActivity's mHsw, which scrolls it
 * to its right end.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;

public class ScrollToEndRunnable implements Runnable {
    final PhotoSelectActivity activity;

    public ScrollToEndRunnable(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mHsw.fullScroll(View.FOCUS_RIGHT);
    }
}
