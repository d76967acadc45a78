/* Stands in for the sticker view of the sticker-view library (com.drarerix.sticker, not served): stickers laid over a picture, moved with one finger, scaled and rotated with two fingers or the zoom icon, deleted and flipped with their corner icons, and drawn onto any canvas for export. */
package com.drarerix.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.tallevik.CircleStickerIcon;
import org.tallevik.ReleaseIconEvent;
import org.tallevik.ResetAlphaIconEvent;
import org.tallevik.BaseStickerItem;
import org.tallevik.TextStickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {

    /**
     * What the view reports about text stickers.
     */
    public interface OnStickerOperationListener {
        /**
         * A text sticker wants its text edited: isNew is true right after addTextStickerAndEdit,
         * false when the current text sticker is tapped again. The new text goes to
         * ((TextStickerItem) getCurrentSticker()).setText, followed by invalidate().
         */
        void onTextStickerClick(String text, boolean isNew);
    }

    /**
     * Icon positions, as indexes into the corner array: left-top, right-top, left-bottom,
     * right-bottom.
     */
    private static final int LEFT_TOP = 0;
    private static final int RIGHT_TOP = 1;
    private static final int RIGHT_BOTTOM = 3;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_PINCH = 2;
    private static final int MODE_ICON = 3;

    private final List<BaseStickerItem> stickers = new ArrayList<>();
    private final List<CircleStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;

    private BaseStickerItem handlingSticker;
    private CircleStickerIcon flipIcon;
    private CircleStickerIcon currentIcon;

    private boolean locked;
    private boolean showIcons = true;
    private boolean constrained;
    private boolean funOverturn;
    private boolean startEdit;
    private float scaleFactor = 1.0f;

    private int textColor = Color.WHITE;
    private Typeface textTypeface = Typeface.DEFAULT;

    private OnStickerEditStateChangeListener editListener;
    private OnStickerOperationListener operationListener;

    private int mode = MODE_NONE;
    private boolean moved;
    private boolean wasHandling;
    private float downX;
    private float downY;
    private float pinchDistance;
    private float pinchRotation;
    private float pinchX;
    private float pinchY;
    private final Matrix downMatrix = new Matrix();

    public StickerView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        iconPaint.setColor(0xB0000000);
        addIcon(android.R.drawable.ic_menu_close_clear_cancel, LEFT_TOP, new ReleaseIconEvent());
        flipIcon = addIcon(android.R.drawable.ic_menu_revert, RIGHT_TOP, new ResetAlphaIconEvent());
        addIcon(android.R.drawable.ic_menu_zoom, RIGHT_BOTTOM, new ZoomIconEvent());
    }

    private CircleStickerIcon addIcon(int drawableId, int position, StickerIconEvent event) {
        CircleStickerIcon icon = new CircleStickerIcon(getContext().getDrawable(drawableId), position);
        icon.setIconEvent(event);
        icons.add(icon);
        return icon;
    }

    /**
     * A locked view ignores touches.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Whether the current sticker shows its frame and corner icons.
     */
    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    /**
     * When constrained, a dragged sticker keeps its centre inside the view.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /**
     * Shows or hides the flip icon.
     */
    public void setFunOverturn(boolean funOverturn) {
        this.funOverturn = funOverturn;
        invalidate();
    }

    /**
     * The parent's zoom is undone on the frame and icons, so they keep their size on screen:
     * a parent at scale 2 passes 0.5.
     */
    public void setScaleFactor(float scaleX, float scaleY) {
        this.scaleFactor = Math.max(scaleX, scaleY);
        invalidate();
    }

    /**
     * Resets (false) or sets the started flag; the listener hears of each change.
     */
    public void setStartEdit(boolean start) {
        if (this.startEdit != start) {
            this.startEdit = start;
            if (editListener != null) {
                editListener.onEditStateChanged(start);
            }
        }
    }

    public void setOnEditChangeListener(OnStickerEditStateChangeListener listener) {
        this.editListener = listener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.operationListener = listener;
    }

    /**
     * Placed at the centre of the view, shrunk to at most half the view width, and made current.
     */
    public void addSticker(BaseStickerItem sticker) {
        float width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        float height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        float size = Math.max(sticker.getWidth(), sticker.getHeight());
        float scale = size > 0 ? Math.min(1.0f, width / 2 / size) : 1.0f;
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - sticker.getWidth() * scale) / 2, (height - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        handlingSticker = sticker;
        markEdited();
        invalidate();
    }

    /**
     * A text sticker in the current text colour and typeface.
     */
    public void addTextSticker(String text) {
        TextStickerItem sticker = new TextStickerItem(getContext());
        sticker.setTextColor(textColor);
        sticker.setTypeface(textTypeface);
        sticker.setText(text);
        addSticker(sticker);
    }

    /**
     * Adds the text sticker and asks the operation listener to edit it (isNew true).
     */
    public void addTextStickerAndEdit(String text) {
        addTextSticker(text);
        if (operationListener != null) {
            operationListener.onTextStickerClick(((TextStickerItem) handlingSticker).getText(), true);
        }
    }

    public BaseStickerItem getCurrentSticker() {
        return handlingSticker;
    }

    /**
     * Null leaves no sticker current, so no frame or icons are drawn.
     */
    public void setHandlingSticker(BaseStickerItem sticker) {
        this.handlingSticker = sticker;
        invalidate();
    }

    public void clearSelection() {
        setHandlingSticker(null);
    }

    /**
     * Takes every sticker off the view.
     */
    public void removeAllStickers() {
        stickers.clear();
        setHandlingSticker(null);
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Used for new text stickers and applied to the current one if it is a text sticker.
     */
    public void setTextColor(int color) {
        this.textColor = color;
        if (handlingSticker instanceof TextStickerItem) {
            ((TextStickerItem) handlingSticker).setTextColor(color);
            invalidate();
        }
    }

    /**
     * The name is a font file path or a family name such as "serif"; empty or null is the default
     * typeface. Used like the text colour.
     */
    public void setTextTypeface(String typefaceName) {
        if (TextUtils.isEmpty(typefaceName)) {
            textTypeface = Typeface.DEFAULT;
        } else if (new File(typefaceName).isFile()) {
            textTypeface = Typeface.createFromFile(typefaceName);
        } else {
            textTypeface = Typeface.create(typefaceName, Typeface.NORMAL);
        }
        if (handlingSticker instanceof TextStickerItem) {
            ((TextStickerItem) handlingSticker).setTypeface(textTypeface);
            invalidate();
        }
    }

    /**
     * Removes the current sticker (the delete icon's action).
     */
    public void removeCurrentSticker() {
        if (handlingSticker != null) {
            stickers.remove(handlingSticker);
            handlingSticker.recycle();
            handlingSticker = null;
            markEdited();
            invalidate();
        }
    }

    /**
     * Mirrors the current sticker in place (the flip icon's action): 0 left to right, any other
     * value top to bottom.
     */
    public void flipCurrentSticker(int direction) {
        if (handlingSticker != null) {
            float cx = handlingSticker.getWidth() / 2f;
            float cy = handlingSticker.getHeight() / 2f;
            handlingSticker.getMatrix().preScale(direction == 0 ? -1 : 1, direction == 0 ? 1 : -1, cx, cy);
            markEdited();
            invalidate();
        }
    }

    /**
     * Draws every sticker, without frame or icons, onto the given canvas in view coordinates.
     */
    public void drawStickers(Canvas canvas) {
        for (BaseStickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas);
        if (handlingSticker == null || !showIcons || locked) {
            return;
        }
        float[] c = corners(handlingSticker);
        borderPaint.setStrokeWidth(density * scaleFactor);
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        for (CircleStickerIcon icon : icons) {
            if (icon != flipIcon || funOverturn) {
                placeIcon(icon, c);
                icon.drawIcon(canvas, iconPaint);
            }
        }
    }

    /**
     * Content corners in view coordinates: left-top, right-top, left-bottom, right-bottom.
     */
    private static float[] corners(BaseStickerItem sticker) {
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        float[] points = {0, 0, w, 0, 0, h, w, h};
        sticker.getMatrix().mapPoints(points);
        return points;
    }

    private void placeIcon(CircleStickerIcon icon, float[] corners) {
        float cx = corners[icon.getPosition() * 2];
        float cy = corners[icon.getPosition() * 2 + 1];
        float radius = 14 * density * scaleFactor;
        icon.setCenterX(cx);
        icon.setCenterY(cy);
        icon.setRadius(radius);
        float scale = radius * 1.3f / Math.max(1, Math.max(icon.getWidth(), icon.getHeight()));
        icon.getMatrix().setScale(scale, scale);
        icon.getMatrix().postTranslate(cx - icon.getWidth() * scale / 2, cy - icon.getHeight() * scale / 2);
    }

    private CircleStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null || !showIcons) {
            return null;
        }
        float[] c = corners(handlingSticker);
        for (CircleStickerIcon icon : icons) {
            if (icon == flipIcon && !funOverturn) {
                continue;
            }
            placeIcon(icon, c);
            if (Math.hypot(x - icon.getCenterX(), y - icon.getCenterY()) <= icon.getRadius() * 1.5f) {
                return icon;
            }
        }
        return null;
    }

    /**
     * The topmost sticker whose content lies under the point.
     */
    private BaseStickerItem findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = new float[2];
        for (int i = stickers.size() - 1; i >= 0; i--) {
            BaseStickerItem sticker = stickers.get(i);
            point[0] = x;
            point[1] = y;
            if (sticker.getMatrix().invert(inverse)) {
                inverse.mapPoints(point);
                if (point[0] >= 0 && point[0] <= sticker.getWidth() && point[1] >= 0 && point[1] <= sticker.getHeight()) {
                    return sticker;
                }
            }
        }
        return null;
    }

    private void markEdited() {
        setStartEdit(true);
    }

    /**
     * A down on nothing clears the current sticker and returns false, so the touch goes to the
     * views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && mode != MODE_ICON && event.getPointerCount() == 2) {
                    pinchDistance = distance(event);
                    pinchRotation = rotation(event);
                    pinchX = (event.getX(0) + event.getX(1)) / 2;
                    pinchY = (event.getY(0) + event.getY(1)) / 2;
                    downMatrix.set(handlingSticker.getMatrix());
                    mode = MODE_PINCH;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After a pinch the remaining finger does nothing until the next down.
                if (mode == MODE_PINCH) {
                    mode = MODE_NONE;
                }
                break;
            case MotionEvent.ACTION_UP:
                onUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                currentIcon = null;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean onDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        mode = MODE_NONE;
        currentIcon = findIcon(downX, downY);
        if (currentIcon != null) {
            mode = MODE_ICON;
            downMatrix.set(handlingSticker.getMatrix());
            currentIcon.onActionDown(this, event);
            return true;
        }
        BaseStickerItem hit = findSticker(downX, downY);
        wasHandling = hit != null && hit == handlingSticker;
        setHandlingSticker(hit);
        if (hit == null) {
            return false;
        }
        // the touched sticker comes to the top
        stickers.remove(hit);
        stickers.add(hit);
        downMatrix.set(hit.getMatrix());
        mode = MODE_DRAG;
        return true;
    }

    private void onMove(MotionEvent event) {
        if (mode == MODE_ICON) {
            currentIcon.onActionMove(this, event);
        } else if (mode == MODE_DRAG && handlingSticker != null) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (!moved && Math.hypot(dx, dy) < touchSlop) {
                return;
            }
            moved = true;
            Matrix matrix = handlingSticker.getMatrix();
            matrix.set(downMatrix);
            matrix.postTranslate(dx, dy);
            if (constrained) {
                keepCentreInside(handlingSticker);
            }
            markEdited();
            invalidate();
        } else if (mode == MODE_PINCH && handlingSticker != null && event.getPointerCount() >= 2 && pinchDistance > 0) {
            float scale = distance(event) / pinchDistance;
            Matrix matrix = handlingSticker.getMatrix();
            matrix.set(downMatrix);
            matrix.postScale(scale, scale, pinchX, pinchY);
            matrix.postRotate(rotation(event) - pinchRotation, pinchX, pinchY);
            moved = true;
            markEdited();
            invalidate();
        }
    }

    private void onUp(MotionEvent event) {
        if (mode == MODE_ICON && currentIcon != null) {
            currentIcon.onActionUp(this, event);
        } else if (mode == MODE_DRAG && !moved && wasHandling && handlingSticker instanceof TextStickerItem
                && operationListener != null) {
            operationListener.onTextStickerClick(((TextStickerItem) handlingSticker).getText(), false);
        }
        mode = MODE_NONE;
        currentIcon = null;
        invalidate();
    }

    private void keepCentreInside(BaseStickerItem sticker) {
        float[] centre = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.getMatrix().mapPoints(centre);
        float dx = centre[0] < 0 ? -centre[0] : centre[0] > getWidth() ? getWidth() - centre[0] : 0;
        float dy = centre[1] < 0 ? -centre[1] : centre[1] > getHeight() ? getHeight() - centre[1] : 0;
        sticker.getMatrix().postTranslate(dx, dy);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float rotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /**
     * The zoom icon: dragging it scales and rotates the current sticker about its centre, following
     * the finger's distance and angle from that centre.
     */
    private static class ZoomIconEvent implements StickerIconEvent {
        @Override
        public void onActionDown(StickerView stickerView, MotionEvent event) {
        }

        @Override
        public void onActionMove(StickerView view, MotionEvent event) {
            BaseStickerItem sticker = view.handlingSticker;
            if (sticker == null) {
                return;
            }
            float[] centre = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
            view.downMatrix.mapPoints(centre);
            double before = Math.hypot(view.downX - centre[0], view.downY - centre[1]);
            if (before == 0) {
                return;
            }
            float scale = (float) (Math.hypot(event.getX() - centre[0], event.getY() - centre[1]) / before);
            double angle = Math.atan2(event.getY() - centre[1], event.getX() - centre[0])
                    - Math.atan2(view.downY - centre[1], view.downX - centre[0]);
            Matrix matrix = sticker.getMatrix();
            matrix.set(view.downMatrix);
            matrix.postScale(scale, scale, centre[0], centre[1]);
            matrix.postRotate((float) Math.toDegrees(angle), centre[0], centre[1]);
            view.markEdited();
            view.invalidate();
        }

        @Override
        public void onActionUp(StickerView stickerView, MotionEvent event) {
        }
    }
}
