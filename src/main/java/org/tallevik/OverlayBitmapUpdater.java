/*
 * Runnable that sets the held bitmap on the overlay's photo view, fetching that view again when it
 * runs.
 */
package org.tallevik;

import android.graphics.Bitmap;

import com.drarerix.camera.widgets.OverlayView;

class OverlayBitmapUpdater implements Runnable {
    final Bitmap bitmap;
    final OverlayBitmapListener listener;

    OverlayBitmapUpdater(OverlayBitmapListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        OverlayView.getPhotoView(listener.overlayView).setImageBitmap(bitmap);
    }
}
