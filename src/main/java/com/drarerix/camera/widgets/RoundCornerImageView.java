/*
 * Clips the ImageView's normal drawing to a path rebuilt on every draw from the view's current
 * size, so resizing needs no extra call.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside rounded corners (type 0, the default) or inside a circle (type 1).
 */
public class RoundCornerImageView extends ImageView {
    /**
     * Any type other than 1 draws with rounded corners.
     */
    private static final int TYPE_ROUND = 0;
    private static final int TYPE_CIRCLE = 1;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;
    private int type = TYPE_ROUND;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp until setRadius says otherwise.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Corner radius in pixels, for type 0.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (type == TYPE_CIRCLE) {
            // Example: a 200x100 view gets a circle of radius 50 at its centre, cutting off both
            // sides.
            clipPath.addCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
        // Saving and restoring keeps the clip from applying to anything drawn after the image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
