/*
 * Sticker item that renders one Drawable into a rectangle sized from the drawable's intrinsic size
 * at construction, under the item's matrix.
 */
package org.tallevik;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableStickerItem extends BaseStickerItem {

    private Drawable drawable;
    private Rect bounds;

    public DrawableStickerItem(Drawable drawable) {
        this.drawable = drawable;
        matrix = new Matrix();

        // The size getters read the drawable, so it must be assigned before this line.
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    public Rect getBounds() {
        return bounds == null ? null : bounds;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving first keeps the matrix from carrying over to whatever is drawn on the canvas
        // next.
        canvas.save();
        canvas.concat(matrix);


        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }


    /**
     * After recycle the drawable is null, so draw and the size getters must not be called again.
     */
    @Override
    public void recycle() {
        super.recycle();
        if (drawable != null) {
            drawable = null;
        }
    }
}
