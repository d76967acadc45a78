package com.seu.magicfilter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import org.tallevik.BitmapLoadListener;
import org.tallevik.GLFilter;
import org.tallevik.GlFilterSurfaceView;
import org.tallevik.ImageOpenTask;
import org.tallevik.OverlayUtils;
import org.tallevik.ScaleType;

/**
 * Stand-in for MagicCamera's filtered image view (com.seu.magicfilter.widget.MagicImageView, a
 * library that is not served), with the members the app calls. The image is
 * still uploaded as a texture on the GL thread (ImageOpenTask), but the view shows it by drawing
 * it, through the chosen filter (OverlayUtils.applyFilter), on its own canvas.
 */
public class MagicImageView extends GlFilterSurfaceView {
    private Bitmap image;
    /** The image through the chosen filter, as drawn. */
    private Bitmap shown;
    /** The filter last given to setFilter (the GL side takes it over on its own thread). */
    private GLFilter chosen;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public MagicImageView(Context context) {
        this(context, null);
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The image the view shows, before the filter. */
    public static Bitmap getImage(MagicImageView view) {
        return view.image;
    }

    /** Shows bitmap, fitted as scaleType says. */
    public void setImage(Bitmap bitmap, ScaleType scaleType) {
        image = bitmap;
        this.scaleType = scaleType;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        queueEvent(new ImageOpenTask(this));
        showFiltered();
        requestRender();
    }

    /** Hands the image through the chosen filter, at the image's size, to listener. */
    public void getFilteredBitmap(BitmapLoadListener listener) {
        OverlayUtils.applyFilter(image, 0, image.getWidth(), image.getHeight(), false, false, chosen, listener);
    }

    @Override
    public void setFilter(GLFilter filter) {
        super.setFilter(filter);
        chosen = filter;
        showFiltered();
    }

    private void showFiltered() {
        if (image == null || chosen == null) {
            shown = image;
            invalidate();
        } else {
            getFilteredBitmap(bitmap -> {
                shown = bitmap;
                postInvalidate();
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shown == null || shown.isRecycled()) {
            return;
        }
        RectF source = new RectF(0, 0, shown.getWidth(), shown.getHeight());
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        Matrix matrix = new Matrix();
        if (scaleType == ScaleType.CENTER_CROP) {
            float scale = Math.max(view.width() / source.width(), view.height() / source.height());
            matrix.setScale(scale, scale);
            matrix.postTranslate((view.width() - source.width() * scale) / 2,
                    (view.height() - source.height() * scale) / 2);
        } else {
            matrix.setRectToRect(source, view, scaleType == ScaleType.FIT_XY
                    ? Matrix.ScaleToFit.FILL : Matrix.ScaleToFit.CENTER);
        }
        canvas.drawBitmap(shown, matrix, paint);
    }
}
