package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * The editor's apply bar. Apply keeps the current tool's change in the photo; cancel drops it,
 * strokes on the graffiti board included.
 */
public class BottomBarClickHandler implements BottomClickListener {
    final EditPictureView view;

    public BottomBarClickHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onCancel() {
        EditPictureView.refreshFunctionView(view);
        view.overlayView.resetGraffiti();
    }

    @Override
    public void onConfirm() {
        view.applyCurrentMode();
    }
}
