/*
 * Receives a loaded bitmap and posts an OverlayBitmapUpdater to the overlay's photo view.
 * View.post makes the update run on the UI thread.
 */
package org.tallevik;

import android.graphics.Bitmap;

import com.drarerix.camera.widgets.OverlayView;

public class OverlayBitmapListener implements BitmapLoadListener{
    final OverlayView overlayView;

    public OverlayBitmapListener(OverlayView overlayView) {
        this.overlayView = overlayView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        OverlayView.getPhotoView(overlayView).post(new OverlayBitmapUpdater(this, bitmap));
    }
}
