/*
 * Sticker-layer listener for the editor fragment. Only a change with started set to true calls the
 * fragment's bottom-bar helper; the end of an edit does nothing here.
 */
package org.tallevik;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.sticker.OnStickerEditStateChangeListener;

/**
 * Once a sticker or text on the photo is being edited, the editor fragment's apply bar shows.
 */
public class StickerEditStateChangeListener implements OnStickerEditStateChangeListener {
    final StickerFragment fragment;

    public StickerEditStateChangeListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEditStateChanged(boolean started) {
        // A false value leaves the bar as it is, because this listener never hides it.
        if (started) {
            StickerFragment.showBottomBarOf(fragment);
        }
    }
}
