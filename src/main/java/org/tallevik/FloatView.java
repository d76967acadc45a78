/*
 * Holds a bitmap and a target size given by setImage. It draws the bitmap partly transparent,
 * scaled to cover that size and centred.
 */
package org.tallevik;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

/**
 * The see-through copy of a piece's photo that follows the finger while the piece is dragged.
 */
public class FloatView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private Point size;

    public FloatView(Context context) {
        super(context);
        // An alpha of 160 out of 255 draws the photo at about 63% opacity.
        paint.setAlpha(160);
    }

    /**
     * The photo is drawn centre-cropped to size, the size of the dragged piece.
     */
    public void setImage(Bitmap bitmap, Point size) {
        this.bitmap = bitmap;
        this.size = size;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setImage gives a bitmap; from then on, size must not be null
        // either.
        if (bitmap == null) {
            return;
        }
        // The larger ratio makes the photo cover the whole size: a 400x200 photo for 100x100 gives
        // max(0.25, 0.5) = 0.5, so it is drawn at 200x100.
        float scale = Math.max(size.x * 1f / bitmap.getWidth(), size.y * 1f / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // This centres the overflow: (100 - 200) / 2 = -50 moves the photo 50 pixels left, so its
        // middle 100 pixels line up with the size.
        matrix.postTranslate((size.x - bitmap.getWidth() * scale) / 2, (size.y - bitmap.getHeight() * scale) / 2);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
