/* Stands in for the crop frame of the uCrop library (com.drarerix.ucrop, not served): dims the picture outside the crop rectangle, draws its frame and thirds grid, and lets its corners be dragged when freestyle cropping is on. */
package com.drarerix.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class OverlayView extends View {
    /**
     * The crop rectangle in view coordinates, shared with the picture view.
     */
    final RectF cropRect = new RectF();
    GestureCropImageView cropView;

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float margin;
    private final float cornerReach;
    private final float minSize;

    private boolean freestyle;
    private float targetRatio;
    private float pictureRatio;
    private int corner = -1;

    public OverlayView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        margin = 16 * density;
        cornerReach = 24 * density;
        minSize = 48 * density;
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStrokeWidth(density);
    }

    /**
     * When on, each corner of the crop rectangle can be dragged on its own (the ratio is not
     * kept); when off, touches go through to the picture.
     */
    public void setFreestyleCropEnabled(boolean enabled) {
        this.freestyle = enabled;
    }

    /**
     * Width over height of the crop rectangle, which becomes the largest one of that ratio centred
     * in the view; 0 or less uses the picture's own ratio.
     */
    public void setTargetAspectRatio(float ratio) {
        this.targetRatio = ratio;
        fitCropRect();
    }

    void setPictureRatio(float ratio) {
        this.pictureRatio = ratio;
        if (targetRatio <= 0) {
            fitCropRect();
        }
    }

    private void fitCropRect() {
        float areaW = getWidth() - 2 * margin;
        float areaH = getHeight() - 2 * margin;
        if (areaW <= 0 || areaH <= 0) {
            return;
        }
        float ratio = targetRatio > 0 ? targetRatio : pictureRatio > 0 ? pictureRatio : areaW / areaH;
        float w = areaW;
        float h = w / ratio;
        if (h > areaH) {
            h = areaH;
            w = h * ratio;
        }
        cropRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        onCropRectChanged();
    }

    private void onCropRectChanged() {
        if (cropView != null) {
            cropView.onCropRectChanged();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCropRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0, 0, w, cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, dimPaint);
        for (int i = 1; i < 3; i++) {
            float x = cropRect.left + cropRect.width() * i / 3;
            float y = cropRect.top + cropRect.height() * i / 3;
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint);
            canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint);
        }
        canvas.drawRect(cropRect, framePaint);
    }

    /**
     * Corners are numbered 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom. A touch that
     * does not start on one returns false and reaches the picture below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only corners can be dragged in this stub; in uCrop's freestyle mode, a drag that starts
        // inside the rectangle also moves the whole rectangle.
        if (!freestyle || cropRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = -1;
                float[] xs = {cropRect.left, cropRect.right, cropRect.left, cropRect.right};
                float[] ys = {cropRect.top, cropRect.top, cropRect.bottom, cropRect.bottom};
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - xs[i], y - ys[i]) <= cornerReach) {
                        corner = i;
                    }
                }
                return corner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (corner < 0) {
                    return false;
                }
                if (corner == 0 || corner == 2) {
                    cropRect.left = Math.max(margin, Math.min(x, cropRect.right - minSize));
                } else {
                    cropRect.right = Math.min(getWidth() - margin, Math.max(x, cropRect.left + minSize));
                }
                if (corner == 0 || corner == 1) {
                    cropRect.top = Math.max(margin, Math.min(y, cropRect.bottom - minSize));
                } else {
                    cropRect.bottom = Math.min(getHeight() - margin, Math.max(y, cropRect.top + minSize));
                }
                onCropRectChanged();
                return true;
            default:
                corner = -1;
                return true;
        }
    }
}
