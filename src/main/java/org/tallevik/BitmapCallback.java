/*
 * Callback that receives one finished Bitmap, as PictureTakenListener's callback.
 */
package org.tallevik;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReceived(Bitmap bitmap);
}
