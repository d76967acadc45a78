/*
 * Applies a pen size picked in the editor view's size popup to the graffiti overlay and then
 * closes the popup.
 */
package org.tallevik;

import com.drarerix.camera.beans.GraffitiFontSize;
import com.drarerix.camera.widgets.EditPictureView;

/**
 * A pen size picked for the graffiti board; the popup closes so the photo can be drawn on.
 */
public class SizeItemClickHandler implements FontSizeListener {
    final EditPictureView view;

    public SizeItemClickHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onFontSizeSelected(GraffitiFontSize size, int position) {
        // Only the size's value is used; position is not read.
        view.overlayView.setGraffitiFontSize(size.getFontSize());
        EditPictureView.getFontSizePopup(view).dismiss();
    }
}
