/* Stands in for the gesture crop view of the uCrop library (com.drarerix.ucrop, not served): the picture under the crop frame, moved with one finger, pinch-zoomed, rotated by any angle, always covering the crop rectangle, and cut out at the picture's own resolution. */
package com.drarerix.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {

    /**
     * Only onRotate is declared; uCrop's listener also has onScale, onLoadComplete and
     * onLoadFailure.
     */
    public interface TransformImageListener {
        /**
         * The picture's rotation in degrees, from -180 (exclusive) to 180, after every change.
         */
        void onRotate(float currentAngle);
    }

    /**
     * The picture can zoom to five times its covering scale; uCrop's default maximum is ten times.
     */
    private static final float MAX_ZOOM = 5.0f;

    OverlayView overlay;

    private Bitmap bitmap;
    /**
     * The picture point shown at the centre of the crop rectangle, the picture's scale on screen
     * and its rotation: together they make the display matrix.
     */
    private final PointF centre = new PointF();
    private float scale;
    private float angle;
    private final Matrix displayMatrix = new Matrix();

    private boolean scaleEnabled = true;
    private TransformImageListener listener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new PinchListener());
        gestureDetector = new GestureDetector(context, new DragListener());
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.listener = listener;
    }

    /**
     * A new picture starts unrotated, as small as still covers the crop rectangle, centred on it.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        angle = 0;
        scale = 0;
        if (bm != null) {
            centre.set(bm.getWidth() / 2f, bm.getHeight() / 2f);
            if (overlay != null) {
                overlay.setPictureRatio(bm.getWidth() / (float) bm.getHeight());
            }
        }
        settle();
        notifyRotation();
    }

    /**
     * Rotates the picture by the given degrees about the crop centre, zooming in as needed to keep
     * the crop rectangle covered.
     */
    public void postRotate(float degrees) {
        // The picture is zoomed to cover the crop rectangle straight away in this stub; in uCrop,
        // postRotate only turns the picture, and the caller settles it with
        // setImageToWrapCropBounds.
        angle += degrees;
        settle();
        notifyRotation();
    }

    /**
     * The part of the picture inside the crop rectangle, at the picture's resolution; null without
     * a picture.
     */
    public Bitmap cropImage() {
        if (bitmap == null || scale <= 0) {
            return null;
        }
        RectF crop = cropRect();
        int w = Math.max(1, Math.round(crop.width() / scale));
        int h = Math.max(1, Math.round(crop.height() / scale));
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.postTranslate(-centre.x, -centre.y);
        matrix.postRotate(angle);
        matrix.postTranslate(w / 2f, h / 2f);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * The crop rectangle moved or resized: the picture stays where it is on screen, then is
     * settled to cover the new rectangle.
     */
    void onCropRectChanged() {
        if (bitmap == null) {
            return;
        }
        Matrix inverse = new Matrix();
        if (scale > 0 && displayMatrix.invert(inverse)) {
            RectF crop = cropRect();
            float[] point = {crop.centerX(), crop.centerY()};
            inverse.mapPoints(point);
            centre.set(point[0], point[1]);
        }
        settle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (overlay == null) {
            onCropRectChanged();
        }
    }

    private RectF cropRect() {
        if (overlay != null && !overlay.cropRect.isEmpty()) {
            return overlay.cropRect;
        }
        return new RectF(0, 0, getWidth(), getHeight());
    }

    /**
     * Keeps the scale between the covering minimum and MAX_ZOOM times it, and the centre far
     * enough from the picture's edges that the crop rectangle's bounding box, turned into picture
     * axes, stays on the picture. Then shows the result.
     */
    private void settle() {
        RectF crop = cropRect();
        if (bitmap != null && !crop.isEmpty()) {
            double radians = Math.toRadians(angle);
            float cos = (float) Math.abs(Math.cos(radians));
            float sin = (float) Math.abs(Math.sin(radians));
            float needW = crop.width() * cos + crop.height() * sin;
            float needH = crop.width() * sin + crop.height() * cos;
            float min = Math.max(needW / bitmap.getWidth(), needH / bitmap.getHeight());
            scale = Math.max(min, Math.min(scale, min * MAX_ZOOM));
            centre.x = clampCentre(centre.x, needW / scale / 2, bitmap.getWidth());
            centre.y = clampCentre(centre.y, needH / scale / 2, bitmap.getHeight());
        }
        displayMatrix.reset();
        displayMatrix.postTranslate(-centre.x, -centre.y);
        displayMatrix.postScale(scale, scale);
        displayMatrix.postRotate(angle);
        displayMatrix.postTranslate(crop.centerX(), crop.centerY());
        setImageMatrix(displayMatrix);
    }

    private static float clampCentre(float value, float half, float size) {
        if (half * 2 >= size) {
            return size / 2;
        }
        return Math.max(half, Math.min(value, size - half));
    }

    private void notifyRotation() {
        if (listener != null) {
            float shown = angle % 360;
            if (shown > 180) {
                shown -= 360;
            } else if (shown <= -180) {
                shown += 360;
            }
            listener.onRotate(shown);
        }
    }

    /**
     * A screen offset turned into picture axes and picture pixels.
     */
    private PointF toPicture(float dx, float dy) {
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        return new PointF((dx * cos + dy * sin) / scale, (-dx * sin + dy * cos) / scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a pinch and a one-finger drag are handled, and each step is clamped at once;
        // uCrop's view also turns the picture with a two-finger twist, zooms on a double tap, and
        // animates the picture back over the crop rectangle when the finger lifts.
        if (bitmap == null || scale <= 0) {
            return false;
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * The picture point under the fingers stays under them.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            RectF crop = cropRect();
            PointF before = toPicture(detector.getFocusX() - crop.centerX(), detector.getFocusY() - crop.centerY());
            float focusX = centre.x + before.x;
            float focusY = centre.y + before.y;
            scale *= detector.getScaleFactor();
            PointF after = toPicture(detector.getFocusX() - crop.centerX(), detector.getFocusY() - crop.centerY());
            centre.set(focusX - after.x, focusY - after.y);
            settle();
            return true;
        }
    }

    private class DragListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            PointF shift = toPicture(distanceX, distanceY);
            centre.offset(shift.x, shift.y);
            settle();
            return true;
        }
    }
}
