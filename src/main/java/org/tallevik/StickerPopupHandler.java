/*
 * Path listener for EditPictureView's popup: the chosen file path goes to the overlay, then the
 * view's sticker popup is dismissed.
 */
package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * A sticker picked in the popup is put on the photo; the popup closes.
 */
public class StickerPopupHandler implements StickerPathListener {
    final EditPictureView view;

    public StickerPopupHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onStickerPathSelected(String path) {
        // The sticker is added before the popup is dismissed.
        view.overlayView.addStickerFromPath(path);
        EditPictureView.getStickerPopup(view).dismiss();
    }
}
