/*
 * Edit-action callback for StickerFragment's graffiti strip. Redo and undo go to the graffiti view
 * fetched from the fragment's overlay, and clearing calls the overlay's resetGraffiti instead.
 */
package org.tallevik;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.OverlayView;

/**
 * The graffiti strip's icons in the editor fragment: left undoes (second action), middle redoes
 * (first), right clears the drawing (third).
 */
public class GraffitiEditListener implements EditActionCallback {
    final StickerFragment fragment;

    public GraffitiEditListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstAction() {
        // The graffiti view is looked up on every action rather than held, so it is the overlay's
        // current one.
        OverlayView.getGraffitiView(fragment.overlayView).redo();
    }

    @Override
    public void onSecondAction() {
        OverlayView.getGraffitiView(fragment.overlayView).undo();
    }

    @Override
    public void onThirdAction() {
        fragment.overlayView.resetGraffiti();
    }
}
