/*
 * A zoomable PhotoView that shows a user photo cropped to a layer's bounds and, optionally,
 * clipped by a mask image. setSize takes the bounds and the mask path from the layer content, then
 * shows the photo if setPhoto supplied one earlier; setUri sets and shows a photo later. Each draw
 * renders the PhotoView into an offscreen bitmap, keeps only the pixels where the mask is opaque,
 * and copies the result to the screen. A click reports the bounds, the photo path and the edit
 * flag to the registered listener.
 */
package org.tallevik;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

@SuppressLint("AppCompatCustomView")
public class PhotoLayerView extends PhotoView implements SizedLayer {
    private Bitmap photoBitmap;
    /**
     * Set by setSize. Decoding, measuring and mask drawing all read it, so setSize must come
     * before any of them.
     */
    Rect bounds;
    String photoPath;
    private Paint paint;
    private Bitmap maskBitmap;
    OnViewLongClickListener longClickListener;

    private PhotoLayerContent content;
    final String logTag = "PuzzPhotoView";
    boolean isEditable = false;

    public PhotoLayerView(Context context) {
        this(context, null);
    }

    public PhotoLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void applyPhoto() {
        // The photo is downsampled to the bounds, its orientation is corrected on the smaller
        // bitmap, and it is then shown with CENTER_CROP. CENTER_CROP covers the bounds and crops
        // the overflow, so no empty bands appear.
        photoBitmap = decodeSampledBitmap(photoPath);
        photoBitmap = PhotoUtils.correctOrientation(photoPath, photoBitmap);
        this.setImageBitmap(photoBitmap);
        this.setScaleType(ScaleType.CENTER_CROP);
    }

    private Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        float scaleW = width * 1f / bounds.width();
        float scaleH = height * 1f / bounds.height();

        options.inJustDecodeBounds = false;
        // Both the photo and the mask are sampled against the layer bounds. For example, a
        // 3000×2000 photo for 600×600 bounds gives max(5.0, 3.33) = 5.
        options.inSampleSize = (int) Math.max(scaleW, scaleH);
        return BitmapFactory.decodeFile(path, options);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);

        // A plain click fires the long-click listener, passing isEditable.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is registered do nothing.
                if (longClickListener != null) {
                    longClickListener.onLongClick(bounds, photoPath, isEditable);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A full-size ARGB_8888 bitmap is allocated on every draw and recycled at the end. Its
        // alpha channel is what the DST_IN mask step works on.
        Bitmap newBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        // The filter turns on anti-aliasing and bitmap filtering for everything super.onDraw
        // paints into the offscreen canvas.
        newCanvas.setDrawFilter(
                new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        super.onDraw(newCanvas);
        if (maskBitmap != null) {
            // DST_IN keeps the already drawn photo pixels, weighted by the mask's alpha, so
            // transparent mask areas cut the photo away. The mask is stretched to the bounds size.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            Rect rect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            Rect dstRect = new Rect(0, 0, bounds.width(), bounds.height());
            newCanvas.drawBitmap(maskBitmap, rect, dstRect, paint);
        }
        // The paint is shared with the mask step, so its xfermode is cleared here. That way the
        // final copy onto the screen canvas blends normally.
        paint.setXfermode(null);
        canvas.drawBitmap(newBitmap, 0, 0, paint);

        // Recycling right after the copy frees the offscreen pixels instead of waiting for garbage
        // collection.
        if (!newBitmap.isRecycled()) {
            newBitmap.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are overridden by the layer bounds size.
        setMeasuredDimension(bounds.width(), bounds.height());
    }

    public void setOnViewLongClickListener(OnViewLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setPhoto(String photo) {
        // This only stores the path. The photo appears when setSize runs afterwards, whereas
        // setUri shows a photo at once.
        this.photoPath = photo;
    }

    @Override
    public void setSize(LayerInfo info) {
        bounds = info.bounds;
        content = (PhotoLayerContent) info.content;
        // The content's photoPath is the mask path. An empty string means no new mask, and any
        // mask from an earlier setSize is kept.
        String maskPath = content.photoPath;
        if (!maskPath.equals("")) {
            maskBitmap = decodeSampledBitmap(maskPath);
        }
        // The photo is applied here only if setPhoto ran first. Otherwise the layer stays empty
        // until setUri is called.
        if (photoPath != null) {
            applyPhoto();
        }
    }

    public void setUri(String uri) {
        // A null uri is ignored and the current photo stays. A non-null uri is decoded at once, so
        // bounds must already be set.
        if (uri != null) {
            photoPath = uri;
            applyPhoto();
        }
    }

}
