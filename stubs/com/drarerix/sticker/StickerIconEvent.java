/* Stands in for the icon-action interface of the sticker-view library (com.drarerix.sticker, not served): what a corner icon of the current sticker does with the touch that started on it. */
package com.drarerix.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
