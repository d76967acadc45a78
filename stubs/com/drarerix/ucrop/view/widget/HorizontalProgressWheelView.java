/* Stands in for the rotation wheel of the uCrop library (com.drarerix.ucrop, not served): a strip of ticks that follows a horizontal drag and reports how far it was turned. */
package com.drarerix.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalProgressWheelView extends View {

    /**
     * Only onScroll is declared; uCrop's listener also has onScrollStart and onScrollEnd, which
     * this wheel never calls.
     */
    public interface ScrollingListener {
        /**
         * delta is the finger's horizontal travel in pixels since the last call (positive to the
         * right); totalDistance is the travel since the wheel was created.
         */
        void onScroll(float delta, float totalDistance);
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpacing;
    private ScrollingListener listener;
    private float lastX;
    private float totalDistance;

    public HorizontalProgressWheelView(Context context) {
        this(context, null);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickSpacing = 8 * density;
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStrokeWidth(density);
        middlePaint.setColor(0xFFFF5F5F);
        middlePaint.setStrokeWidth(2 * density);
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getX() - lastX;
                if (delta != 0) {
                    lastX = event.getX();
                    totalDistance += delta;
                    if (listener != null) {
                        listener.onScroll(delta, totalDistance);
                    }
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Ticks move with the drag and fade towards both ends; a fixed line marks the middle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float offset = totalDistance % tickSpacing;
        if (offset < 0) {
            offset += tickSpacing;
        }
        for (float x = offset; x < w; x += tickSpacing) {
            float fromMiddle = Math.abs(x - w / 2) / (w / 2);
            tickPaint.setAlpha((int) (255 * (1 - fromMiddle)));
            canvas.drawLine(x, h / 4, x, h * 3 / 4, tickPaint);
        }
        canvas.drawLine(w / 2, 0, w / 2, h, middlePaint);
    }
}
