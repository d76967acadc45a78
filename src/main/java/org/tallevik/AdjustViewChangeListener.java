/*
 * AdjustViewListener implementation for StickerFragment.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * The adjust tool of the editor fragment: its panels bring the apply bar and take it away, and an
 * applied adjustment becomes the overlay's photo.
 */
public class AdjustViewChangeListener implements AdjustViewListener {
    final StickerFragment fragment;

    public AdjustViewChangeListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPanelShow() {
        StickerFragment.showBottomBarOf(fragment);
    }

    @Override
    public void onPanelHide() {
        // Hides the bar and clears the fragment's flag together, so the flag matches what is on
        // screen.
        fragment.mAbv.setVisibility(View.GONE);
        StickerFragment.setAbvShown(fragment, false);
    }

    @Override
    public void onBitmapChanged() {
        // Uses the fragment's static sourceBitmap, not a bitmap from the adjust view, so the
        // overlay shows whatever that field holds when the change is reported.
        fragment.overlayView.setPhotoView(StickerFragment.sourceBitmap);
    }
}
