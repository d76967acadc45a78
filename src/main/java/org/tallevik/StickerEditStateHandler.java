/*
 * Reacts like the fragment's listener, but for EditPictureView: a started edit calls that view's
 * static bottom-bar helper with the held view.
 */
package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.sticker.OnStickerEditStateChangeListener;

/**
 * The first change on the sticker layer (a sticker or text added, moved, flipped or deleted)
 * offers the apply bar.
 */
public class StickerEditStateHandler implements OnStickerEditStateChangeListener {
    final EditPictureView view;

    public StickerEditStateHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onEditStateChanged(boolean started) {
        // The end of an edit is ignored, so the bar stays in whatever state it was in.
        if (started) {
            EditPictureView.showBottomBarOf(view);
        }
    }
}
