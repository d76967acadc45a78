/*
 * An ImageView that draws an image file named by a layer's content, stretched to fill the layer's
 * bounds. setSize stores the bounds and content, decodes a bitmap downsampled toward the bounds
 * size, and then invalidates. onDraw and onMeasure both depend on the size that setSize stores.
 */
package org.tallevik;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ImageLayerView extends ImageView implements SizedLayer {

    public ImageLayerView(Context context) {
        super(context);
        initPaint();
    }

    private Bitmap bitmap;
    private Paint paint;

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
    }

    private Point size;
    private Rect bounds;
    private ImageLayerContent content;

    private Bitmap getBitmap() {
        String path = content.imagePath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        float scaleW = width * 1f / size.x;
        float scaleH = height * 1f / size.y;

        options.inJustDecodeBounds = false;
        // The larger of the two axis ratios is truncated to an int. For example, a 4000×3000 file
        // for a 1000×1000 layer gives max(4.0, 3.0) = 4.
        options.inSampleSize = (int) Math.max(scaleW, scaleH);
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            // The whole bitmap is mapped onto the full view size, so the aspect ratio is not kept.
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, size.x, size.y), paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size.x, size.y);
    }

    @Override
    public void setSize(LayerInfo info) {
        bounds = info.bounds;
        size = new Point(bounds.width(), bounds.height());
        // The cast requires ImageLayerContent; any other content type throws ClassCastException.
        content = (ImageLayerContent) info.content;
        bitmap = getBitmap();
        invalidate();
    }
}
