/* Stands in for the sticker base class of the sticker-view library (com.drarerix.sticker, not served): an item whose content (0, 0, width, height) is placed on the StickerView through its matrix. */
package org.tallevik;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class BaseStickerItem {
    /**
     * Maps the content to view coordinates; subclasses create it. The StickerView moves, scales,
     * rotates and flips the item by changing it.
     */
    protected Matrix matrix;

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the content through the matrix.
     */
    public abstract void draw(Canvas canvas);

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Called when the item leaves the StickerView. The base holds nothing that needs freeing;
     * subclasses drop their drawables here.
     */
    public void recycle() {
    }
}
