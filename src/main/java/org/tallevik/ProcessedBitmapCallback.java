/*
 * Passes the bitmap from applyFilter to the BitmapCallback of the PictureTakenListener that
 * started processing.
 */
package org.tallevik;

import android.graphics.Bitmap;

class ProcessedBitmapCallback implements BitmapLoadListener {
    final PictureProcessTask task;

    ProcessedBitmapCallback(PictureProcessTask task) {
        this.task = task;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        task.owner.callback.onBitmapReceived(bitmap);
    }
}
