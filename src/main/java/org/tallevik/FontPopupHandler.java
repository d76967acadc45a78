/*
 * Font-select listener for EditPictureView. It applies the chosen font's path to the overlay's
 * text sticker typeface, then shows the editor's bottom bar again; the position is unused.
 */
package org.tallevik;

import com.drarerix.camera.beans.FontTypeface;
import com.drarerix.camera.widgets.EditPictureView;

/**
 * A font picked in the font popup goes to the current text sticker (and to new ones).
 */
public class FontPopupHandler implements FontSelectListener {
    final EditPictureView view;

    public FontPopupHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onFontSelected(FontTypeface fontTypeface, int position) {
        view.overlayView.setTextStickerTypeface(fontTypeface.getFontPath());
        EditPictureView.showBottomBarOf(view);
    }
}
