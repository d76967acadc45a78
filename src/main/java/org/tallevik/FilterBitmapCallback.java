/*
 * Stores the rendered bitmap through the static StickerFragment.setSourceBitmap and gives the same
 * bitmap to the fragment's overlay view. The image view's filter is left as it is.
 */
package org.tallevik;

import android.graphics.Bitmap;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * The photo with the chosen filter, rendered for the editor fragment, becomes the shared photo.
 */
public class FilterBitmapCallback implements BitmapLoadListener {
    final StickerFragment fragment;

    public FilterBitmapCallback(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        StickerFragment.setSourceBitmap(bitmap);
        fragment.overlayView.setPhotoView(bitmap);
    }
}
