/*
 * Icon handler that ignores down and move events and, on touch up, calls flipCurrentSticker with 0
 * on the sticker view.
 */
package org.tallevik;

import android.view.MotionEvent;

import com.drarerix.sticker.StickerIconEvent;
import com.drarerix.sticker.StickerView;

public class ResetAlphaIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(0);
    }
}
