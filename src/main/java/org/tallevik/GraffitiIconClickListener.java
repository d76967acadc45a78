/*
 * Two-action callback for StickerFragment. It shows the graffiti size popup (first action) or
 * colour popup (second) at the bottom of the fragment's root view with zero offsets. Each popup is
 * fetched again on every call.
 */
package org.tallevik;

import android.view.Gravity;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * The two entries of the graffiti strip: the pen size (first action) and the pen colour (second)
 * open their popups.
 */
public class GraffitiIconClickListener implements DualActionCallback {
    final StickerFragment fragment;

    public GraffitiIconClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstAction() {
        StickerFragment.getGraffitiSizePopup(fragment).showAtLocation(fragment.getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onSecondAction() {
        StickerFragment.getGraffitiColorPopup(fragment).showAtLocation(fragment.getView(), Gravity.BOTTOM, 0, 0);
    }
}
