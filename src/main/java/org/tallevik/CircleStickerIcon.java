/*
 * Circular control icon built on a drawable sticker item. drawIcon paints a filled circle of the
 * current radius at the stored centre, then draws the drawable over it. Each down, move and up
 * touch event is passed to a StickerIconEvent handler if one has been set. The centre is held in
 * plain fields, so callers set it before drawing. The position given at construction is only
 * stored and read back.
 */
package org.tallevik;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.drarerix.sticker.StickerIconEvent;
import com.drarerix.sticker.StickerView;

public class CircleStickerIcon extends DrawableStickerItem implements StickerIconEvent {

    private float radius = 28;
    private float padding = 10;

    private StickerIconEvent iconEvent;

    private float centerX;
    private float centerY;

    private int position = 0;

    public CircleStickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    /**
     * The circle is placed directly on the canvas from centerX and centerY, while super.draw goes
     * through the item's matrix, so the two are positioned separately.
     */
    public void drawIcon(Canvas canvas, Paint mIconBackgroundPaint) {
        canvas.drawCircle(centerX, centerY, radius, mIconBackgroundPaint);
        super.draw(canvas);
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * With no handler set the event is dropped; move and up below follow the same rule.
     */
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionDown(stickerView, event);
        }
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionMove(stickerView, event);
        }
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionUp(stickerView, event);
        }
    }


}
