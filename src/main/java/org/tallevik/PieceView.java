/*
 * Fills the piece's outline with the photo through a BitmapShader whose local matrix is the pan
 * and zoom matrix, so the photo shows only inside the polygon and no canvas clip is needed.
 * setContent or resetContent must run before anything else, because applyStyle, fitScale and
 * onMeasure read size and shape. setBorder and setRoundCorner only store values, and applyStyle
 * turns them into the outline and path effects. Touch coordinates arrive in the parent's layout
 * space and become view-local by subtracting rect's left and top. A pinch is a run of zoom calls
 * closed by finishScale.
 */
package org.tallevik;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.zeus.ads.util.DensityUtil;

/**
 * Draws one puzzle piece: its photo, centre-cropped and then panned or zoomed by the user, inside
 * the piece's polygon. The border shrinks the polygon by half its width on every side, so two
 * neighbours are a border apart; the round corner bends the polygon's corners.
 */
public class PieceView extends View {
    private PieceData piece;
    private Bitmap bitmap;
    private BitmapShader shader;
    private Path shape;
    private Point size;
    private Rect rect;
    private int border;
    private int roundCorner;
    private boolean highLightBorder;
    private boolean scaling;
    /**
     * Maps photo pixels to view pixels. fitBitmap, dragBy, zoom and finishScale all change it, and
     * onDraw hands it to the shader.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Holds the matrix as it was when the pinch began. Each zoom starts again from this copy, so
     * scale factors do not compound: zoom(1.5) then zoom(2) ends at 2x, not 3x.
     */
    private final Matrix scaleStart = new Matrix();
    /**
     * The shape after the border inset. onDraw fills and strokes this path, and it stays empty
     * until applyStyle runs.
     */
    private final Path outline = new Path();
    private final Point lastDownLocation = new Point();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint highLightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieceView(Context context) {
        super(context);
        highLightPaint.setStyle(Paint.Style.STROKE);
        highLightPaint.setColor(Color.argb(255, 0xfd, 0x17, 0x9d));
        // The stroke width is 3dp converted to pixels for this device.
        highLightPaint.setStrokeWidth(DensityUtil.dpToPx(3, context));
    }

    public void setPiece(PieceData piece) {
        this.piece = piece;
    }

    public PieceData getBindPiece() {
        return piece;
    }

    public void setContent(Bitmap bitmap, Path shape, Point size, Rect rect) {
        resetContent(bitmap, shape, size, rect, false);
    }

    /**
     * With keepTransform the pan and zoom stay; otherwise the photo is centre-cropped again. The
     * view is shown fully opaque again after a drag.
     */
    public void resetContent(Bitmap bitmap, Path shape, Point size, Rect rect, boolean keepTransform) {
        this.shape = shape;
        this.size = size;
        this.rect = rect;
        setBitmap(bitmap);
        if (!keepTransform) {
            // Runs after setBitmap because fitBitmap reads the new bitmap and size.
            fitBitmap();
        }
        setAlpha(1f);
        // Needs shape and size, which were set just above.
        applyStyle();
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // CLAMP repeats the photo's edge pixels wherever the matrix leaves part of the piece
        // uncovered, for example after panning past an edge.
        shader = bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    /**
     * The smallest scale at which the photo covers the piece.
     */
    private float fitScale() {
        // Takes the larger of the two ratios so both sides are covered. A 300x200 piece with a
        // 600x600 photo gives max(0.5, 0.333) = 0.5, a 300x300 image that is 100 px too tall.
        return Math.max(size.x * 1f / bitmap.getWidth(), size.y * 1f / bitmap.getHeight());
    }

    private void fitBitmap() {
        matrix.reset();
        // With no bitmap the matrix stays at identity.
        if (bitmap == null) {
            return;
        }
        float scale = fitScale();
        matrix.setScale(scale, scale);
        // Centres the overflow. In the 300x200 example this gives (0, -50), so 50 px are cut from
        // the top and 50 px from the bottom.
        matrix.postTranslate((size.x - bitmap.getWidth() * scale) / 2, (size.y - bitmap.getHeight() * scale) / 2);
    }

    public void setBorder(int border) {
        this.border = border;
    }

    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    /**
     * Applies the border and round corner set before.
     */
    public void applyStyle() {
        Matrix inset = new Matrix();
        // The guard skips the inset when the border is not smaller than the piece; the identity
        // matrix then copies shape unchanged.
        if (border > 0 && size.x > border && size.y > border) {
            // Scaling by (w - border) / w around the centre takes border/2 off each side. With w =
            // 200 and border = 10 the factor is 0.95, giving 190 px with 5 px trimmed on each
            // side.
            inset.setScale((size.x - border) * 1f / size.x, (size.y - border) * 1f / size.y, size.x / 2f, size.y / 2f);
        }
        // Writes into outline and leaves shape untouched, so repeated calls do not shrink the
        // piece further.
        shape.transform(inset, outline);
        CornerPathEffect corner = roundCorner > 0 ? new CornerPathEffect(roundCorner) : null;
        paint.setPathEffect(corner);
        // Both paints get the same effect so the highlight stroke follows the rounded fill.
        highLightPaint.setPathEffect(corner);
        invalidate();
    }

    public void setHighLightBorder(boolean highLightBorder) {
        this.highLightBorder = highLightBorder;
        invalidate();
    }

    public boolean isHighLightBorder() {
        return highLightBorder;
    }

    /**
     * Ends a press: the piece shows fully opaque again.
     */
    public void release() {
        setAlpha(1f);
    }

    /**
     * Keeps where the finger went down, from the piece's top-left.
     */
    public void recordDown(MotionEvent event) {
        // Subtracts the piece's layout origin, so the event coordinates are taken to be in the
        // same space as rect.
        lastDownLocation.set((int) event.getX() - rect.left, (int) event.getY() - rect.top);
    }

    public Point getLastDownLocation() {
        return lastDownLocation;
    }

    /**
     * A move inside the piece pans the photo and gives null. A finger outside the piece
     * (outside), or a press that did not come from a move (a long press), picks the piece up
     * instead: it dims, and its data is returned.
     */
    public PieceData dragBy(int offsetX, int offsetY, boolean isOnMove, boolean outside, MotionEvent event) {
        if (!isOnMove || outside) {
            setAlpha(0.5f);
            return piece;
        }
        // postTranslate applies the offset after the scale, so the photo moves one view pixel per
        // pixel of finger travel at any zoom.
        matrix.postTranslate(offsetX, offsetY);
        invalidate();
        return null;
    }

    /**
     * Scales the photo by scale from where it was when the pinch began, around the layout point
     * (pivotX, pivotY).
     */
    public void zoom(float scale, int pivotX, int pivotY) {
        if (!scaling) {
            scaleStart.set(matrix);
            scaling = true;
        }
        matrix.set(scaleStart);
        // The pivot is made view-local the same way recordDown does it.
        matrix.postScale(scale, scale, pivotX - rect.left, pivotY - rect.top);
        invalidate();
    }

    /**
     * Ends a pinch; a photo zoomed out until it no longer covers the piece is centre-cropped again.
     */
    public void finishScale() {
        scaling = false;
        float[] values = new float[9];
        // Only uniform scales and translations are ever applied, so MSCALE_X is the photo's zoom.
        matrix.getValues(values);
        // Only the scale is checked; a pan that uncovers an edge at a valid zoom is left as it is.
        if (bitmap != null && values[Matrix.MSCALE_X] < fitScale()) {
            fitBitmap();
        }
        invalidate();
    }

    /**
     * Where the piece is laid out in the puzzle.
     */
    public Rect getRealRect() {
        return new Rect(getLeft(), getTop(), getRight(), getBottom());
    }

    /**
     * Shows another photo in the piece, centre-cropped; the piece's data keeps it too, so a later
     * swap moves the new photo.
     */
    public void replaceBitmap(Bitmap bitmap) {
        // Written into the shared piece data so that whoever reads piece.bitmap later sees the new
        // photo.
        piece.bitmap = bitmap;
        setBitmap(bitmap);
        fitBitmap();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Before setContent there is no size, so the default measurement stands.
        if (size != null) {
            setMeasuredDimension(size.x, size.y);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a photo nothing is drawn, including the highlight.
        if (shader == null) {
            return;
        }
        // Set on every draw so that pans and zooms made since the last frame take effect.
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawPath(outline, paint);
        if (highLightBorder) {
            // The highlight is stroked on the same outline as the fill, so half its width lies
            // outside the photo.
            canvas.drawPath(outline, highLightPaint);
        }
    }
}
