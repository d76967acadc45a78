/*
 * A single-method callback, so a lambda can serve as the listener.
 */
package org.tallevik;

import android.graphics.Bitmap;

/**
 * Receives the bitmap that OverlayUtils.applyFilter produced.
 */
public interface BitmapLoadListener {
    void onBitmapLoaded(Bitmap bitmap);
}
