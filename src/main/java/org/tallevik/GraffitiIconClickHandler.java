/*
 * Two-action callback that opens EditPictureView's popups at the bottom: the first action opens
 * the font-size popup, which serves the pen sizes, and the second opens the graffiti colour popup.
 */
package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * The graffiti list: its first entry (second action) opens the pen colours, its second entry
 * (first action) the pen sizes.
 */
public class GraffitiIconClickHandler implements DualActionCallback {
    final EditPictureView view;

    public GraffitiIconClickHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onFirstAction() {
        EditPictureView.getFontSizePopup(view).showAtBottom();
    }

    @Override
    public void onSecondAction() {
        EditPictureView.getGraffitiColorPopup(view).showAtBottom();
    }
}
