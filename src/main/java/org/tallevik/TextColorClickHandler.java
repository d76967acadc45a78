/*
 * Colour listener for EditPictureView: the overlay receives mainColor, then the view's bottom-bar
 * helper runs.
 */
package org.tallevik;

import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;
import com.drarerix.camera.widgets.EditPictureView;

/**
 * A colour picked for the text: the current text sticker (and new ones) take it. The popup stays
 * open so colours can be compared.
 */
public class TextColorClickHandler implements ColorSelectListener {
    final EditPictureView view;

    public TextColorClickHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onColorSelected(GraffitiColorType type, int mainColor, int colorA, int index) {
        view.overlayView.setTextStickerColor(mainColor);
        // Unlike the fragment's colour listener, this one dismisses no popup.
        EditPictureView.showBottomBarOf(view);
    }
}
