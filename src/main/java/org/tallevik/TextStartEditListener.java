/*
 * SimpleListener for the fragment: each trigger calls the fragment's bottom-bar helper, without
 * checking whether the bar already shows.
 */
package org.tallevik;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * The first edit on the overlay shows the editor fragment's apply bar.
 */
public class TextStartEditListener implements SimpleListener {
    final StickerFragment fragment;

    public TextStartEditListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTriggered() {
        StickerFragment.showBottomBarOf(fragment);
    }
}
