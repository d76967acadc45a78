/*
 * AdjustViewListener implementation for EditPictureView, one per editor view.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.widgets.AdjustView;
import com.drarerix.camera.widgets.EditPictureView;

/**
 * Ties the adjust tool to the editor: an open slider panel shows the apply/cancel bar, a closed
 * one hides it, and a committed picture (rotation, applied slider) goes to the overlay.
 */
public class AdjustViewHandler implements AdjustViewListener {
    final EditPictureView view;

    public AdjustViewHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onPanelShow() {
        EditPictureView.showBottomBarOf(view);
    }

    @Override
    public void onPanelHide() {
        // Clears the flag and hides the bar together, so later checks of the flag match the
        // screen.
        EditPictureView.setBottomBarShown(view, false);
        view.mAbv.setVisibility(View.GONE);
    }

    @Override
    public void onBitmapChanged() {
        // Reads the adjust view's current bitmap at the moment of the change, so the overlay
        // always shows the latest committed picture.
        view.overlayView.setPhotoView(AdjustView.getCurrentBitmap(view.adjustView));
    }
}
