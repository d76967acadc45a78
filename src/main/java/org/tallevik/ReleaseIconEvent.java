/*
 * Icon handler that ignores down and move events and, when the touch is lifted, asks the sticker
 * view to remove its current sticker.
 */
package org.tallevik;

import android.view.MotionEvent;

import com.drarerix.sticker.StickerIconEvent;
import com.drarerix.sticker.StickerView;

public class ReleaseIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
