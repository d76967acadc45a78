/*
 * Colour-select listener for EditPictureView. It passes the type, main colour and colorA to the
 * overlay's graffiti pen, then dismisses the colour popup; the index is unused.
 */
package org.tallevik;

import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;
import com.drarerix.camera.widgets.EditPictureView;

/**
 * A colour picked for the graffiti pen; the popup closes so the photo can be drawn on.
 */
public class GraffitiColorClickHandler implements ColorSelectListener {
    final EditPictureView view;

    public GraffitiColorClickHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onColorSelected(GraffitiColorType type, int mainColor, int colorA, int index) {
        view.overlayView.setGraffitiColor(type, mainColor, colorA);
        EditPictureView.getGraffitiColorPopup(view).dismiss();
    }
}
