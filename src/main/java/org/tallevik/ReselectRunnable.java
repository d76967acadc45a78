/*
 * Renders the puzzle into a fresh bitmap on whatever thread calls run, then hands that bitmap to
 * the callback from the same thread.
 */
package org.tallevik;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.drarerix.camera.puzz.PuzzLayout;

/**
 * Draws the whole puzzle square, background and gaps included, into a new bitmap and hands it to
 * the callback on the same worker thread.
 */
public class ReselectRunnable implements Runnable {
    final PuzzLayout layout;
    final BitmapCallback callback;

    public ReselectRunnable(PuzzLayout layout, BitmapCallback callback) {
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void run() {
        int side = PuzzLayout.getLayoutSide(layout);
        // ARGB_8888 uses 4 bytes per pixel, so a side of 1080 allocates about 4.7 MB for each run.
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        // draw fills the bitmap synchronously before the callback sees it.
        layout.draw(new Canvas(bitmap));
        callback.onBitmapReceived(bitmap);
    }
}
