/*
 * When the done callback fires, sets the overlay's graffiti paint size to 6.0, whatever it was
 * before.
 */
package org.tallevik;

import com.drarerix.camera.widgets.OverlayView;

public class OverlayPaintResetListener implements DoneCallback {
    final OverlayView overlayView;

    public OverlayPaintResetListener(OverlayView overlayView) {
        this.overlayView = overlayView;
    }

    @Override
    public void onDone() {
        OverlayView.getGraffitiView(overlayView).setPaintSize(6.0F);
    }
}
