/*
 * Rx subscriber that loads a saved photo file into the editor. onNext decodes the file with
 * options that BitmapDecodeHelper builds for the view's context. A decoded bitmap becomes the
 * static bitmap, the overlay's photo and the image view's image. Whichever terminal event arrives
 * dispatches EDITSAVEFINISH.
 */
package org.tallevik;

import android.content.Context;
import android.graphics.Bitmap;

import com.drarerix.camera.widgets.EditPictureView;

import java.io.File;

import rx.Subscriber;

/**
 * Decodes the delivered photo file at screen size and makes it the editor's photo; the save that
 * wrote the file then finishes, also when decoding fails.
 */
public class ImageFileObserver extends Subscriber<File> {
    final EditPictureView view;

    public ImageFileObserver(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onNext(File file) {
        Context context = EditPictureView.getViewContext(view);
        String path = file.getAbsolutePath();
        Bitmap bitmap = PhotoUtils.decodeBitmap(path, BitmapDecodeHelper.createDecodeOptions(context, path));
        // A failed decode leaves the previous photo in place; the finish event still follows on
        // completion.
        if (bitmap != null) {
            EditPictureView.setStaticBitmap(bitmap);
            view.overlayView.setPhotoView(bitmap);
            // CENTER_INSIDE fits the whole bitmap in the view without cropping.
            view.mMagicImageView.setImage(bitmap, ScaleType.CENTER_INSIDE);
        }
    }

    @Override
    public void onCompleted() {
        view.dispatchEditEvent(EditAction.EDITSAVEFINISH);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        view.dispatchEditEvent(EditAction.EDITSAVEFINISH);
    }
}
