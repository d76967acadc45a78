/*
 * Edit-action callback for EditPictureView's graffiti bar. Redo and undo go to the overlay's
 * graffiti view, while clearing goes through the overlay's own resetGraffiti.
 */
package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.OverlayView;

/**
 * The graffiti bar's three icons: left (second action) undoes a stroke, middle (first action)
 * redoes one, right (third action) clears the board.
 */
public class GraffitiEditHandler implements EditActionCallback {
    final EditPictureView view;

    public GraffitiEditHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onFirstAction() {
        // The graffiti view is fetched on each call, so this acts on whatever the overlay holds
        // now.
        OverlayView.getGraffitiView(view.overlayView).redo();
    }

    @Override
    public void onSecondAction() {
        OverlayView.getGraffitiView(view.overlayView).undo();
    }

    @Override
    public void onThirdAction() {
        view.overlayView.resetGraffiti();
    }
}
