/*
 * Bitmap callback that is also the Runnable it posts. onBitmapReceived stores the shot in a field
 * and posts this object to the fragment's handler, and run then does the hand-off. One instance
 * serves one shot, because a second bitmap would overwrite the field before run reads it.
 */
package org.tallevik;

import android.graphics.Bitmap;

import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * Gets the shot on a worker thread and hands it over on the main thread: it becomes the shared
 * working image, the preview starts again, and the host draws the stickers on it (DRAWPHOTE) and
 * opens the editor (SHOWEDITFRAGMENT). The stickers are turned by the device rotation taken at
 * the moment of the shot.
 */
public class TakePictureCallback implements BitmapCallback, Runnable {
    final CameraFragment fragment;
    final int rotation;
    private Bitmap picture;

    public TakePictureCallback(CameraFragment fragment, int rotation) {
        this.fragment = fragment;
        this.rotation = rotation;
    }

    @Override
    public void onBitmapReceived(Bitmap bitmap) {
        picture = bitmap;
        CameraFragment.getHandler(fragment).post(this);
    }

    @Override
    public void run() {
        // The source bitmap is set before DRAWPHOTE is sent, so the host has an image to draw on.
        // shooting is cleared here on the main thread, after the hand-off.
        StickerFragment.setSourceBitmap(picture);
        fragment.displayRotation = rotation;
        fragment.shooting = false;
        // Message 1 of the view's handler starts the preview that the shot stopped.
        fragment.mMagicCameraView.cameraHandler.sendEmptyMessage(1);
        TabClickProxy proxy = fragment.mCameraBottomBar.proxy;
        // Without a proxy, the preview still restarts but the editor is not opened.
        if (proxy != null) {
            proxy.onEditAction(EditAction.DRAWPHOTE);
            proxy.onEditAction(EditAction.SHOWEDITFRAGMENT);
        }
    }
}
