/*
 * A View that fills its whole canvas with one color and sizes itself to a layer's bounds. Both the
 * color and the bounds come from the LayerInfo passed to setSize.
 */
package org.tallevik;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ColorLayerView extends View implements SizedLayer {

    public ColorLayerView(Context context) {
        super(context);
    }

    private Point size;

    private ColorLayerContent content;

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(content.color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are overridden by the bounds size stored in setSize, so setSize has to
        // run before the first measure.
        setMeasuredDimension(size.x, size.y);
    }

    @Override
    public void setSize(LayerInfo info) {
        Rect bounds = info.bounds;
        size = new Point(bounds.width(), bounds.height());
        // The content is replaced only when the LayerInfo carries a ColorLayerContent. Any other
        // type keeps the previous content.
        if (info.content instanceof ColorLayerContent) {
            content = (ColorLayerContent) info.content;
        }
        invalidate();
    }
}
