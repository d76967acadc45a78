/*
 * Handles the filtered bitmap. It is stored as EditPictureView's static bitmap, given to the
 * overlay, and shown in the image view.
 */
package org.tallevik;

import android.graphics.Bitmap;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * Receives the photo through the chosen filter and makes it the editor's photo. The preview's
 * filter is then taken off, so the applied filter is not shown twice.
 */
public class FilterApplyCallback implements BitmapLoadListener {
    final EditPictureView view;

    public FilterApplyCallback(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Static, so the bitmap is shared beyond this one view instance.
        EditPictureView.setStaticBitmap(bitmap);
        view.overlayView.setPhotoView(bitmap);
        view.mMagicImageView.setFilter(null);
        // CENTER_INSIDE scales the whole photo to fit inside the view, without cropping it.
        view.mMagicImageView.setImage(bitmap, ScaleType.CENTER_INSIDE);
    }
}
