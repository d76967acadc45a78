/*
 * Returns the bitmap a drawable already wraps, or else draws the drawable into a new ARGB_8888
 * bitmap.
 */
package org.tallevik;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Turns a drawable into a bitmap, e.g. for the graffiti pen's pattern colour.
 */
public class DrawableConverter {

    /**
     * A bitmap drawable gives its own bitmap; any other is drawn at its intrinsic size (1x1 when
     * it has none).
     */
    public static Bitmap convert(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is returned, not a copy, so drawing on it changes the
            // drawable too.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables such as colour drawables report -1 for their intrinsic size; the max turns
        // that into 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Bounds must be set before draw, which paints into them; the drawable keeps these bounds
        // afterwards.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
