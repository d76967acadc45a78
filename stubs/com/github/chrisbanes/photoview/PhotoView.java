/* Stands in for chrisbanes PhotoView (com.github.chrisbanes.photoview, not served): an ImageView whose picture zooms with a pinch or a double tap and pans while zoomed; single taps still reach the click listener. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3.0f;
    private static final float DOUBLE_TAP_SCALE = 2.0f;

    /**
     * baseMatrix fits the picture as the chosen scale type would; userMatrix is the zoom and pan
     * on top of it. They are null while ImageView's constructor runs.
     */
    private Matrix baseMatrix;
    private Matrix userMatrix;
    private Matrix drawMatrix;
    private ScaleType fitType;
    private boolean zoomable = true;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // a scale type from the layout was stored by ImageView's constructor
        ScaleType fromLayout = super.getScaleType();
        fitType = fromLayout == ScaleType.MATRIX ? ScaleType.FIT_CENTER : fromLayout;
        baseMatrix = new Matrix();
        userMatrix = new Matrix();
        drawMatrix = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new PinchListener());
        gestureDetector = new GestureDetector(context, new TapListener());
        applyMatrix();
    }

    /**
     * While not zoomable, the picture stays at its fitted size and touches behave as on an
     * ImageView.
     */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable && userMatrix != null) {
            userMatrix.reset();
            applyMatrix();
        }
    }

    /**
     * Sets how the unzoomed picture is fitted; MATRIX is not taken, as the view draws through its
     * own matrix. The zoom is reset.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (baseMatrix == null) {
            super.setScaleType(scaleType);
            return;
        }
        // MATRIX is silently ignored in this stub; PhotoView throws IllegalStateException for it.
        if (scaleType != ScaleType.MATRIX) {
            fitType = scaleType;
            userMatrix.reset();
            applyMatrix();
        }
    }

    @Override
    public ScaleType getScaleType() {
        return fitType != null ? fitType : super.getScaleType();
    }

    /**
     * Every new picture (setImageBitmap comes here too) starts unzoomed.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (baseMatrix != null) {
            userMatrix.reset();
            applyMatrix();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (baseMatrix != null) {
            userMatrix.reset();
            applyMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private float viewWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float viewHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        float vw = viewWidth();
        float vh = viewHeight();
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        RectF src = new RectF(0, 0, dw, dh);
        RectF dst = new RectF(0, 0, vw, vh);
        float scale;
        switch (fitType) {
            case CENTER:
                baseMatrix.setTranslate((vw - dw) / 2, (vh - dh) / 2);
                break;
            case CENTER_CROP:
                scale = Math.max(vw / dw, vh / dh);
                baseMatrix.setScale(scale, scale);
                baseMatrix.postTranslate((vw - dw * scale) / 2, (vh - dh * scale) / 2);
                break;
            case CENTER_INSIDE:
                scale = Math.min(1.0f, Math.min(vw / dw, vh / dh));
                baseMatrix.setScale(scale, scale);
                baseMatrix.postTranslate((vw - dw * scale) / 2, (vh - dh * scale) / 2);
                break;
            case FIT_XY:
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                break;
            case FIT_START:
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                break;
            default:
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                break;
        }
    }

    private void applyMatrix() {
        if (baseMatrix == null) {
            return;
        }
        updateBaseMatrix();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }

    private float userScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * A picture narrower (or shorter) than the view is centred on that axis; a larger one may not
     * leave a gap at either edge.
     */
    private void keepInBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(userMatrix);
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(rect);
        userMatrix.postTranslate(shift(rect.left, rect.right, viewWidth()), shift(rect.top, rect.bottom, viewHeight()));
    }

    private static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    private class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float current = userScale();
            float target = Math.max(1.0f, Math.min(MAX_SCALE, current * detector.getScaleFactor()));
            userMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
            keepInBounds();
            applyMatrix();
            return true;
        }
    }

    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scaleDetector.isInProgress()) {
                return false;
            }
            // No fling follows the pan in this stub; PhotoView keeps the picture moving after a
            // fling.
            userMatrix.postTranslate(-distanceX, -distanceY);
            keepInBounds();
            applyMatrix();
            return true;
        }

        /**
         * Zooms in to twice the fitted size at the tapped point, or back out when zoomed.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The zoom only toggles between 1 and 2, with no animation; PhotoView steps through
            // its medium scale of 1.75 and its maximum of 3, then goes back to 1, animating each
            // change.
            if (userScale() > 1.01f) {
                userMatrix.reset();
            } else {
                userMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                keepInBounds();
            }
            applyMatrix();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return performClick();
        }
    }
}
