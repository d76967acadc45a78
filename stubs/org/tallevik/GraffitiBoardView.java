/* Stands in for the Graffiti drawing board (an outside library, not served), which the app's copy names org.tallevik.GraffitiBoardView: free-hand strokes over the photo in a colour or a bitmap pattern, with undo, redo and clear. */
package org.tallevik;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GraffitiBoardView extends View {
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private final String savePath;
    private final DoneCallback doneCallback;
    private final float density;

    private Bitmap bitmap;
    private Stroke current;
    private boolean drawableOutside;
    private int color = Color.RED;
    private Bitmap pattern;
    private float paintSize = 6.0f;
    private boolean startEdit;
    private float lastX;
    private float lastY;

    private StateListener stateListener;
    private SimpleListener editListener;

    /**
     * bitmap: the photo drawn on (may come later through setBitMap); savePath: where finish()
     * writes the photo with its strokes as a PNG (null: nowhere); drawableOutside: whether strokes
     * may show outside the photo; doneCallback: told by finish().
     */
    public GraffitiBoardView(Context context, Bitmap bitmap, String savePath, boolean drawableOutside,
                             DoneCallback doneCallback) {
        super(context);
        this.density = getResources().getDisplayMetrics().density;
        this.savePath = savePath;
        this.drawableOutside = drawableOutside;
        this.doneCallback = doneCallback;
        if (bitmap != null) {
            setBitMap(bitmap);
        }
    }

    /**
     * A new photo starts a clean board: strokes and their history are dropped.
     */
    public void setBitMap(Bitmap bitmap) {
        this.bitmap = bitmap;
        reset();
    }

    public void setColor(int color) {
        this.color = color;
        this.pattern = null;
    }

    /**
     * The pen paints this bitmap, repeated, instead of a plain colour.
     */
    public void setColor(Bitmap pattern) {
        this.pattern = pattern;
    }

    /**
     * Pen width in dp, for the strokes drawn from now on.
     */
    public void setPaintSize(float paintSize) {
        this.paintSize = paintSize;
    }

    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
        invalidate();
    }

    /**
     * With false, the next stroke that starts tells the edit listener (once).
     */
    public void setStartEdit(boolean startEdit) {
        this.startEdit = startEdit;
    }

    /**
     * Hears (canUndo, canRedo, canClear) after every change to the strokes.
     */
    public void setOnEditStateChangeListener(StateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Hears when the first stroke after setStartEdit(false) starts.
     */
    public void setOnEditChangeListener(SimpleListener listener) {
        this.editListener = listener;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            changed();
        }
    }

    /**
     * Clears every stroke; this cannot be undone.
     */
    public void reset() {
        strokes.clear();
        undone.clear();
        current = null;
        changed();
    }

    /**
     * The board has no selectable items other than the stroke being drawn: this lets go of it,
     * keeping what was drawn.
     */
    public void unselect() {
        if (current != null) {
            strokes.add(current);
            undone.clear();
            current = null;
            changed();
        }
    }

    /**
     * Ends the drawing: lets go of any stroke in progress, writes the result to savePath when one
     * was given, and tells the done callback.
     */
    public void finish() {
        unselect();
        RectF photo = photoRect();
        if (savePath != null && bitmap != null && photo.width() > 0) {
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            // view pixels to photo pixels, e.g. a 2160-wide photo shown 1080 wide scales by 2
            float scale = bitmap.getWidth() / photo.width();
            canvas.scale(scale, scale);
            canvas.translate(-photo.left, -photo.top);
            drawStrokes(canvas);
            try (OutputStream out = new FileOutputStream(savePath)) {
                result.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // the drawing stays on the board; only the file is missing
            }
        }
        if (doneCallback != null) {
            doneCallback.onDone();
        }
    }

    private void changed() {
        if (stateListener != null) {
            stateListener.onStateChanged(!strokes.isEmpty(), !undone.isEmpty(), !strokes.isEmpty());
        }
        invalidate();
    }

    /**
     * Where the photo shows: fitted into the view and centred, as the photo view below shows it.
     * The whole view without a photo.
     */
    private RectF photoRect() {
        float w = getWidth();
        float h = getHeight();
        if (bitmap == null || w <= 0 || h <= 0) {
            return new RectF(0, 0, w, h);
        }
        float scale = Math.min(w / bitmap.getWidth(), h / bitmap.getHeight());
        float pw = bitmap.getWidth() * scale;
        float ph = bitmap.getHeight() * scale;
        return new RectF((w - pw) / 2, (h - ph) / 2, (w + pw) / 2, (h + ph) / 2);
    }

    /**
     * Strokes are kept in view coordinates, so drawing onto a canvas already mapped to them (the
     * screen, or an export canvas) puts them in place.
     */
    private void drawStrokes(Canvas canvas) {
        canvas.save();
        if (!drawableOutside) {
            canvas.clipRect(photoRect());
        }
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                lastX = x;
                lastY = y;
                if (!startEdit) {
                    startEdit = true;
                    if (editListener != null) {
                        editListener.onTriggered();
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    // a tap leaves a dot
                    current.path.lineTo(x, y);
                    unselect();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(paintSize * density);
        if (pattern != null) {
            paint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else {
            paint.setColor(color);
        }
        return paint;
    }

    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }
}
