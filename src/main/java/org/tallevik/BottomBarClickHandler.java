/*
 * Holds the editor view and forwards each button to it. Confirm calls applyCurrentMode. Cancel
 * refreshes the tool panel first, then clears the graffiti and the stickers on the overlay.
 */
package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * The editor's apply bar. Apply keeps the current tool's change in the photo; cancel drops it,
 * strokes on the graffiti board and stickers and texts on the sticker layer included.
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
        view.overlayView.getStickerView().removeAllStickers();
    }

    @Override
    public void onConfirm() {
        view.applyCurrentMode();
    }
}
