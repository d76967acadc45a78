/*
 * Registered on the board as a SimpleListener, it shows the view's bottom bar through
 * EditPictureView's static accessor every time it fires.
 */
package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * The first stroke on the graffiti board offers the apply bar.
 */
public class OverlayEditStartHandler implements SimpleListener {
    final EditPictureView view;

    public OverlayEditStartHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onTriggered() {
        EditPictureView.showBottomBarOf(view);
    }
}
