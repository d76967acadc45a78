/*
 * Shows a photo with two overlay layers on top of it: stickers and text in a StickerView, and
 * freehand drawing in a GraffitiBoardView. When gestures are enabled, the whole stack can be
 * dragged and pinch-zoomed. All three children are laid out over the same bounds. setFunctionMode
 * chooses which overlay is visible and sets canConvert, which decides whether onTouchEvent moves
 * and scales this view. photoBitmap, photoWidth and photoHeight are set by setPhotoView or
 * reloadPhoto, and measuring, gesture bounds, pinch zoom, setFilter and exportBitmap all read
 * them, so a photo must be set before zooming, filtering or exporting.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.MotionEventCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.sticker.OnStickerEditStateChangeListener;
import com.drarerix.sticker.StickerView;
import com.drarerix.sticker.StickerView.OnStickerOperationListener;
import com.github.chrisbanes.photoview.PhotoView;

import org.tallevik.DrawableConverter;
import org.tallevik.GLFilter;
import org.tallevik.BitmapLoadListener;
import org.tallevik.OverlayUtils;
import org.tallevik.StickerManager;
import org.tallevik.OverlayPaintResetListener;
import org.tallevik.OverlayBitmapListener;
import org.tallevik.FunctionMode;
import org.tallevik.GraffitiBoardView;
import org.tallevik.StateListener;
import org.tallevik.SimpleListener;
import org.tallevik.DrawableStickerItem;
import org.tallevik.PinchUtils;

public class OverlayView extends ViewGroup {
    private static final String TAG = OverlayView.class.getSimpleName();
    /**
     * Current GL filter. setFilter replaces and initialises it, and updateFilter sizes it to the
     * photo.
     */
    protected GLFilter filter;
    private StickerView stickerView;
    private GraffitiBoardView graffitiView;
    private PhotoView photoView;

    private Bitmap photoBitmap;

    /**
     * When true, drag and pinch gestures move and scale this view. It starts true; sticker and
     * text modes set it, while graffiti, filter and edit modes clear it.
     */
    private boolean canConvert;
    /**
     * One-shot flag: dispatchTouchEvent drops the next event and then clears the flag.
     */
    private boolean forbidDispatch;

    private FunctionMode functionMode;

    /**
     * Touch position recorded on ACTION_DOWN only; every later move in the same drag is measured
     * from this point.
     */
    private float lastX;
    private float lastY;

    /**
     * Distance between the two pointers when the second one went down; pinch zoom divides the
     * current distance by it.
     */
    private float pinchStartDistance;

    /**
     * 2 while dragging, 3 while pinching, -1 after a pinch ends. handleMove ignores any other
     * value.
     */
    private int touchMode;

    /**
     * Pixel size of the current photo, cached when the photo is set; these values stay 0 until
     * then.
     */
    private int photoHeight;
    private int photoWidth;

    /**
     * Receives the result of the OverlayUtils.applyFilter call started in setFilter.
     */
    BitmapLoadListener filterCallback = new OverlayBitmapListener(this);

    public OverlayView(Context context) {
        this(context, null);
        initViews();
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initViews();
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Static accessor that takes the instance explicitly, giving outside code the inner PhotoView.
     */
    public static PhotoView getPhotoView(OverlayView view) {
        return view.photoView;
    }

    public static GraffitiBoardView getGraffitiView(OverlayView view) {
        return view.graffitiView;
    }

    /**
     * A null or empty str falls back to a string resource. showEditor opens the text editor on the
     * new sticker. Nothing happens when there is no StickerView.
     */
    public void addTextSticker(String str, boolean showEditor) {
        if (this.stickerView != null) {
            if (TextUtils.isEmpty(str)) {
                str = getResources().getString(R.string.em);
            }
            if (showEditor) {
                this.stickerView.addTextStickerAndEdit(str);
            } else {
                this.stickerView.addTextSticker(str);
            }
        }
    }

    /**
     * A horizontal move is allowed only when the view is zoomed wider than itself and the new
     * translation stays within half the overflow. Example: width 1000 at scale 1.5 gives (1500 -
     * 1000) / 2 = 250, so |translationX| must stay under 250.
     */
    private boolean canMoveHorizontally(float translationX) {
        boolean satisfyRight = getScaleX() * ((float) getWidth()) > ((float) getWidth());
        boolean satisfyLeft = (((getScaleX() * ((float) getWidth())) - ((float) getWidth())) / 2.0f) > Math.abs(translationX);
        return satisfyRight && satisfyLeft;
    }

    /**
     * Same rule as the horizontal check, but the content height is the photo's height when fitted
     * to the view width. Example: a 2000x3000 photo in a 1000-wide view is 1500 tall; at scale 1.2
     * that becomes 1800, so on a 1600-high view |translationY| must stay under 100. Moves are
     * refused at scale 1 or without a photo.
     */
    private boolean canMoveVertically(float translationY) {
        if (this.photoBitmap != null && getScaleY() != 1.0f) {
            // height of the photo when fitted to the view width
            int value = (int) (((float) this.photoBitmap.getHeight()) * ((((float) getWidth()) * 1.0f) / ((float) this.photoBitmap.getWidth())));
            boolean satisfyTop = ((float) value) * getScaleY() > ((float) getHeight());
            boolean satisfyBottom = (((((float) value) * getScaleY()) - ((float) getHeight())) / 2.0f) > Math.abs(translationY);
            return satisfyTop && satisfyBottom;
        }
        return false;
    }

    /**
     * Drops the sticker being handled and redraws, before exportBitmap draws the stickers.
     */
    private void clearHandlingSticker() {
        this.stickerView.setHandlingSticker(null);
        this.stickerView.invalidate();
    }

    /**
     * Routes ACTION_MOVE by touchMode: 2 pans and 3 zooms. After a pinch ends (-1), moves do
     * nothing until the next ACTION_DOWN.
     */
    private void handleMove(MotionEvent ev) {
        if (this.touchMode == 2) {
            translateByEvent(ev);
        } else if (this.touchMode == 3) {
            zoomWithPinch(ev);
        }
    }

    /**
     * Used for filter and edit modes. It turns off pan and zoom and hides each overlay that has
     * been attached; an overlay that was never added has no parent and is skipped.
     */
    private void hideAllEditors() {
        this.canConvert = false;
        if (!(this.stickerView == null || this.stickerView.getParent() == null)) {
            this.stickerView.setVisibility(View.GONE);
        }
        if (!(this.graffitiView == null || this.graffitiView.getParent() == null)) {
            this.graffitiView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the drawing board once and binds an OverlayPaintResetListener to this view. The
     * board is not added as a child here; showGraffitiMode adds it on first use.
     */
    private void initGraffitiView() {
        if (this.graffitiView == null) {
            if (this.photoBitmap != null) {
                this.photoBitmap = Bitmap.createBitmap(this.photoBitmap.getWidth(), this.photoBitmap.getHeight(), Bitmap.Config.ALPHA_8);
            }
            this.graffitiView = new GraffitiBoardView(getContext(), null, null, true, new OverlayPaintResetListener(this));
        }
    }

    /**
     * Creates the sticker layer once, unlocked, constrained and with icons shown. showStickerMode
     * adds it as a child.
     */
    private void initStickerView() {
        if (this.stickerView == null) {
            this.stickerView = new StickerView(getContext());
            this.stickerView.setLocked(false);
            this.stickerView.setShowIcons(true);
            this.stickerView.setConstrained(true);
        }
    }

    /**
     * Adding the PhotoView first puts it underneath the overlays added later. PhotoView's own zoom
     * is turned off because this view scales itself on pinch.
     */
    private void initViews() {
        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        this.photoView = new PhotoView(getContext());
        this.photoView.setZoomable(false);
        addView(this.photoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.canConvert = true;
        initStickerView();
        initGraffitiView();
    }

    /**
     * Called on every mode change to return to scale 1; translation is left as it is.
     */
    private void resetScale() {
        if (getScaleY() != 1.0f || getScaleY() != 1.0f) {
            setScaleY(1.0f);
            setScaleX(1.0f);
        }
    }

    /**
     * Runs when a pointer lifts. A pinch that ended at or below 1 snaps back to exactly 1, and the
     * sticker scale factor is reset to match.
     */
    private void resetScaleIfSmall() {
        if (getScaleY() <= 1.0f) {
            setScaleX(1.0f);
        }
        if (getScaleY() <= 1.0f) {
            setScaleY(1.0f);
        }
        if ((getScaleY() <= 1.0f || getScaleY() <= 1.0f) && this.stickerView != null) {
            this.stickerView.setScaleFactor(1.0f, 1.0f);
        }
    }

    /**
     * Hands the photo to the drawing board, skipping null or recycled bitmaps.
     */
    private void setGraffitiBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            this.graffitiView.setBitMap(bitmap);
        }
    }

    /**
     * Shows the drawing board, hides the stickers and turns off pan and zoom. On first use the
     * board gets the photo and is added as a child; later calls clear its selection and show it
     * again.
     */
    private void showGraffitiMode() {
        this.canConvert = false;
        if (!(this.stickerView == null || this.stickerView.getParent() == null)) {
            this.stickerView.setVisibility(View.GONE);
        }
        if (this.graffitiView == null || this.graffitiView.getParent() == null) {
            setGraffitiBitmap(this.photoBitmap);
            if (this.graffitiView.getParent() == null) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                addView(this.graffitiView, lp);
                this.graffitiView.setVisibility(View.VISIBLE);
            }
        } else {
            this.graffitiView.unselect();
            this.graffitiView.setVisibility(View.VISIBLE);
        }
        // Each entry into graffiti mode resets both board flags, so drawing does not start in edit
        // state.
        this.graffitiView.setIsDrawableOutside(false);
        this.graffitiView.setStartEdit(false);
    }

    /**
     * Shows the sticker layer, hides the drawing board and enables pan and zoom. On first use the
     * layer is added as a child; later calls clear its selection, show it again and redraw.
     */
    private void showStickerMode() {
        boolean funOverturn = true;
        this.canConvert = true;
        if (this.graffitiView != null) {
            this.graffitiView.setVisibility(View.GONE);
        }
        if (this.stickerView == null || this.stickerView.getParent() == null) {
            initStickerView();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            addView(this.stickerView, lp);
        } else {
            this.stickerView.clearSelection();
            this.stickerView.setVisibility(View.VISIBLE);
            this.stickerView.invalidate();
        }
        this.stickerView.setStartEdit(false);
        // funOverturn stays true only in sticker mode. Text mode also passes through here, so it
        // gets false.
        if (this.functionMode != FunctionMode.MODE_FUNCTION_STICKER) {
            funOverturn = false;
        }
        if (this.stickerView != null) {
            this.stickerView.setFunOverturn(funOverturn);
        }
    }

    /**
     * Reuses sticker mode, sets a text color resource, then adds an empty text sticker with its
     * editor open; addTextSticker replaces the empty text with its fallback string.
     */
    private void showTextMode() {
        showStickerMode();
        this.stickerView.setTextColor(getContext().getResources().getColor(R.color.h_));
        addTextSticker("", true);
    }

    /**
     * Each axis is checked and moved on its own, so a drag that goes past the bound on one axis
     * still moves along the other.
     */
    private void translateByEvent(MotionEvent ev) {
        float translationX = getTranslationX() + (ev.getX() - this.lastX);
        float translationY = getTranslationY() + (ev.getY() - this.lastY);
        if (canMoveHorizontally(translationX)) {
            setTranslationX(translationX);
        }
        if (canMoveVertically(translationY)) {
            setTranslationY(translationY);
        }
    }

    /**
     * The new scale is the current scale times the current pointer distance over the distance at
     * pinch start. Example: scale 1.2 with fingers 200 apart at the start and 300 apart now gives
     * 1.8. Taking the larger of the X and Y results keeps both axes equal.
     */
    private void zoomWithPinch(MotionEvent ev) {
        boolean shouldAdjustTranslation;
        float pointerDistance = PinchUtils.getPointerDistance(ev);
        float scaleX = getScaleX() * (pointerDistance / this.pinchStartDistance);
        float scale = Math.max(scaleX, getScaleY() * (pointerDistance / this.pinchStartDistance));
        // Zooming out shrinks the allowed translation, so a translation past the new bound is
        // clamped to it with its sign kept. Example: width 1000 and a new scale of 1.2 give a
        // bound of 100, so a translationX of -180 becomes -100. A bound of 0 or less leaves the
        // translation untouched.
        if (scale < getScaleY()) {
            shouldAdjustTranslation = true;
        } else {
            shouldAdjustTranslation = false;
        }
        float translationXbound = ((((float) getWidth()) * scale) - ((float) getWidth())) / 2.0f;
        if (shouldAdjustTranslation && translationXbound < Math.abs(getTranslationX()) && translationXbound > 0.0f) {
            setTranslationX((getTranslationX() / Math.abs(getTranslationX())) * translationXbound);
        }
        // The vertical bound uses the width-fitted photo height, as canMoveVertically does.
        float translationYbound = ((((float) ((int) (((float) this.photoBitmap.getHeight()) * ((((float) getWidth()) * 1.0f) / ((float) this.photoBitmap.getWidth()))))) * scale) - ((float) getHeight())) / 2.0f;
        if (shouldAdjustTranslation && translationYbound < Math.abs(getTranslationY()) && translationYbound > 0.0f) {
            setTranslationY((getTranslationY() / Math.abs(getTranslationY())) * translationYbound);
        }
        setScaleX(scale);
        setScaleY(scale);
        // Stickers get the inverse of the zoom; for example, 0.5 at scale 2.
        this.stickerView.setScaleFactor(1.0f / scale, 1.0f / scale);
    }

    public void resetGraffiti() {
        this.graffitiView.reset();
    }

    /**
     * Sets both display and input size to the photo's pixel size, which is 0x0 before any photo is
     * set.
     */
    protected void updateFilter() {
        if (this.filter != null) {
            this.filter.setDisplaySize(this.photoWidth, this.photoHeight);
            this.filter.setInputSize(this.photoWidth, this.photoHeight);
        }
    }

    /**
     * Renders the photo at its own resolution into a new ARGB_4444 bitmap, with only the current
     * mode's overlay drawn on top. Overlays are in view pixels, so the canvas is scaled by
     * photoWidth / viewWidth and shifted up by the vertical margin. Example: a 2000x3000 photo in
     * a 1000x1600 view gives a fit scale of 0.5, a fitted height of 1500, an offset of 50 and a
     * canvas scale of 2.
     */
    public Bitmap exportBitmap() {
        clearHandlingSticker();
        Bitmap result = Bitmap.createBitmap(this.photoBitmap.getWidth(), this.photoBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(this.photoBitmap, 0.0f, 0.0f, new Paint());
        float scale = ((float) getWidth()) / (((float) this.photoWidth) * 1.0f);
        int offset = (int) (((float) getHeight()) - (((float) this.photoHeight) * scale)) / 2;
        float scale2 = (((float) this.photoWidth) * 1.0f) / ((float) getWidth());
        canvas.scale(scale2, scale2);
        canvas.translate(0.0f, (float) (-offset));
        // In filter and edit modes no overlay is drawn, only the photo.
        if (this.functionMode == FunctionMode.MODE_FUNCTION_STICKER || this.functionMode == FunctionMode.MODE_FUNCTION_TEXT) {
            this.stickerView.drawStickers(canvas);
        } else if (this.functionMode == FunctionMode.MODE_FUNCTION_GRAFFITI) {
            this.graffitiView.draw(canvas);
        }
        return result;
    }

    public void unselectGraffiti() {
        this.graffitiView.unselect();
    }

    /**
     * Takes the photo from the static StickerFragment.sourceBitmap. requestLayout only schedules a
     * pass, so the size cached right after it is ready when onMeasure runs.
     */
    public void reloadPhoto() {
        this.photoBitmap = StickerFragment.sourceBitmap;
        this.photoView.setImageBitmap(this.photoBitmap);
        requestLayout();
        this.photoHeight = this.photoBitmap.getHeight();
        this.photoWidth = this.photoBitmap.getWidth();
        setGraffitiBitmap(this.photoBitmap);
    }

    /**
     * Draws the stickers straight onto the given bitmap, scaling screen-width coordinates up to
     * the bitmap. Nothing is drawn when the bitmap is null or recycled or when there are no
     * stickers.
     */
    public void drawStickersOnBitmap(Bitmap bitmap, float orientation) {
        if (bitmap != null && !bitmap.isRecycled() && this.stickerView != null && this.stickerView.getStickerCount() != 0) {
            Canvas canvas;
            // At 90 or 270 degrees the bitmap's height corresponds to the screen width, so the
            // scale uses the height. The matrix rotates about (w/2, w/2) of the sticker view, then
            // scales. Example: a height of 2160 on a 1080-wide screen gives 2.
            if (orientation == 270.0f || orientation == 90.0f) {
                float scale3 = ((((float) bitmap.getHeight()) * 1.0f) / ((float) getResources().getDisplayMetrics().widthPixels)) * 1.0f;
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation, (float) (this.stickerView.getWidth() / 2), (float) (this.stickerView.getWidth() / 2));
                if (scale3 != 0.0f) {
                    matrix.postScale(scale3, scale3);
                }
                // Only at 90 degrees is the result shifted right, by the screen height minus the
                // sticker view's width.
                if (orientation == 90.0f) {
                    matrix.postTranslate((((float) getResources().getDisplayMetrics().heightPixels) * 1.0f) - ((float) this.stickerView.getWidth()), 0.0f);
                }
                canvas = new Canvas(bitmap);
                canvas.setMatrix(matrix);
            } else {
                // Other orientations scale by bitmap width over screen width; for example, 3240 /
                // 1080 = 3.
                float scale2 = ((((float) bitmap.getWidth()) * 1.0f) / ((float) getResources().getDisplayMetrics().widthPixels)) * 1.0f;
                canvas = new Canvas(bitmap);
                if (scale2 != 0.0f) {
                    canvas.scale(scale2, scale2);
                }
            }
            this.stickerView.drawStickers(canvas);
        }
    }

    /**
     * COLOR sets a plain color. BITMAP loads the drawable resource through a temporary ImageView
     * and converts it for the board. Any other type does nothing.
     */
    public void setGraffitiColor(GraffitiColorType type, int intColor, int drawableId) {
        if (this.graffitiView == null) {
            return;
        }
        if (type == GraffitiColorType.COLOR) {
            this.graffitiView.setColor(intColor);
        } else if (type == GraffitiColorType.BITMAP) {
            ImageView colorBmp = new ImageView(getContext());
            colorBmp.setImageResource(drawableId);
            this.graffitiView.setColor(DrawableConverter.convert(colorBmp.getDrawable()));
        }
    }

    /**
     * Registers the path with StickerManager, decodes the file and adds it as a drawable sticker.
     * A null or empty path only shows a short toast.
     */
    public void addStickerFromPath(String stickerPath) {
        if (stickerPath == null || stickerPath.length() <= 0) {
            Toast.makeText(getContext(), "stickerPath erro", Toast.LENGTH_SHORT).show();
            return;
        }
        StickerManager.addCommonSticker(getContext(), stickerPath);
        Bitmap stickerBitmap = BitmapFactory.decodeFile(stickerPath);
        BitmapDrawable drawable = new BitmapDrawable(stickerBitmap);
        if (this.stickerView != null) {
            this.stickerView.addSticker(new DrawableStickerItem(drawable));
        }
    }

    /**
     * Resets zoom, records the mode (stopEditing and exportBitmap read it later) and then shows
     * the matching overlay. A null mode is ignored and leaves everything unchanged.
     */
    public void setFunctionMode(FunctionMode mode) {
        if (mode != null) {
            resetScale();
            this.functionMode = mode;
            switch (mode) {
                case MODE_FUNCTION_TEXT:
                    showTextMode();
                    return;
                case MODE_FUNCTION_STICKER:
                    showStickerMode();
                    return;
                case MODE_FUNCTION_GRAFFITI:
                    showGraffitiMode();
                    return;
                // Filter and edit modes hide both overlays.
                case MODE_FUNCTION_FILTER:
                case MODE_FUNCTION_EDIT:
                    hideAllEditors();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * While forbidDispatch is set, one event is swallowed by returning false and the flag is
     * cleared, so later events dispatch as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!this.forbidDispatch) {
            return super.dispatchTouchEvent(ev);
        }
        this.forbidDispatch = false;
        return false;
    }

    public StickerView getStickerView() {
        return this.stickerView;
    }

    /**
     * Ends editing only on the current mode's overlay; filter and edit modes do nothing.
     */
    public void stopEditing() {
        if (this.functionMode == FunctionMode.MODE_FUNCTION_STICKER || this.functionMode == FunctionMode.MODE_FUNCTION_TEXT) {
            this.stickerView.clearSelection();
            this.stickerView.setStartEdit(false);
        } else if (this.functionMode == FunctionMode.MODE_FUNCTION_GRAFFITI) {
            this.graffitiView.unselect();
            this.graffitiView.setStartEdit(false);
        }
    }

    public void finishGraffiti() {
        this.graffitiView.finish();
    }

    /**
     * Unlike stopEditing, this clears both overlays whatever the mode and passes an empty typeface
     * name.
     */
    public void clearEditing() {
        this.stickerView.clearSelection();
        this.stickerView.setStartEdit(false);
        this.graffitiView.unselect();
        this.graffitiView.setStartEdit(false);
        setTextStickerTypeface("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * With a photo, the view takes the photo's shape, as large as the space allows, so the photo
     * fills it fitted to the view width, as exportBitmap maps it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.photoBitmap != null) {
            // Example: a 2000x3000 photo offered 1080x1920 gives min(0.54, 0.64) = 0.54, so the
            // measured size is 1080x1620.
            float scale = Math.min(((float) getMeasuredWidth()) / this.photoWidth, ((float) getMeasuredHeight()) / this.photoHeight);
            setMeasuredDimension(Math.round(this.photoWidth * scale), Math.round(this.photoHeight * scale));
        }
    }

    /**
     * All three children fill the same bounds, so overlay coordinates line up with the photo.
     * Children are placed in this view's own coordinates, from (0, 0).
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (this.photoView != null) {
            if (this.stickerView != null) {
                this.stickerView.layout(0, 0, r - l, b - t);
            }
            if (this.photoView != null) {
                this.photoView.layout(0, 0, r - l, b - t);
            }
            if (this.graffitiView != null) {
                this.graffitiView.layout(0, 0, r - l, b - t);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                // Returning false declines the gesture, so its later events do not reach this
                // handler.
                if (!this.canConvert) {
                    return false;
                }
                this.touchMode = 2;
                this.lastX = ev.getX();
                this.lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.canConvert) {
                    handleMove(ev);
                    invalidate();
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger leaves the mode as it is.
                if (ev.getPointerCount() == 2) {
                    this.pinchStartDistance = PinchUtils.getPointerDistance(ev);
                    this.touchMode = 3;
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a finger ends the pinch without returning to mode 2, so the remaining
                // finger does not pan.
                if (this.touchMode == 3) {
                    this.touchMode = -1;
                }
                resetScaleIfSmall();
                break;
        }
        return true;
    }

    public void setCanConvert(boolean canConvert) {
        this.canConvert = canConvert;
    }

    /**
     * Filters are swapped only when a different one is passed: the old one is destroyed before the
     * new one is initialised and sized. The photo is filtered again on every call, even with the
     * same filter or null, and the result arrives through filterCallback.
     */
    public void setFilter(GLFilter filter) {
        if (this.filter != filter) {
            if (this.filter != null) {
                this.filter.destroy();
            }
            this.filter = null;
            this.filter = filter;
            if (this.filter != null) {
                this.filter.init();
            }
            updateFilter();
        }
        OverlayUtils.applyFilter(this.photoBitmap, 0, this.photoBitmap.getWidth(), this.photoBitmap.getHeight(), false, false, this.filter, this.filterCallback);
    }

    /**
     * Arms the one-shot drop in dispatchTouchEvent.
     */
    public void setForbitDispatch(boolean forbidDispatch) {
        this.forbidDispatch = forbidDispatch;
    }

    public void setGraffitiFontSize(int fontSize) {
        if (this.graffitiView != null) {
            this.graffitiView.setPaintSize(fontSize);
        }
    }

    public void setOnGraffitStartEditListener(StateListener listener) {
        this.graffitiView.setOnEditStateChangeListener(listener);
    }

    public void setOnGraffitStartEditListener(SimpleListener listener) {
        if (listener != null && this.graffitiView != null) {
            this.graffitiView.setOnEditChangeListener(listener);
        }
    }

    public void setOnStickerEditStateChangeListener(OnStickerEditStateChangeListener l) {
        if (l != null && this.stickerView != null) {
            this.stickerView.setOnEditChangeListener(l);
        }
    }

    public void setOnTextViewClickListner(OnStickerOperationListener listener) {
        if (listener != null && this.stickerView != null) {
            this.stickerView.setOnStickerOperationListener(listener);
        }
    }

    /**
     * Ignored when the bitmap is null. The size is cached right after requestLayout because that
     * call only schedules a pass, so onMeasure later sees the new aspect ratio.
     */
    public void setPhotoView(Bitmap bitmap) {
        if (this.photoView != null && bitmap != null) {
            this.photoBitmap = bitmap;
            this.photoView.setImageBitmap(bitmap);
            requestLayout();
            this.photoHeight = bitmap.getHeight();
            this.photoWidth = bitmap.getWidth();
            setGraffitiBitmap(this.photoBitmap);
        }
    }

    public void setTextStickerColor(int mTextColor) {
        this.stickerView.setTextColor(mTextColor);
    }

    public void setTextStickerTypeface(String typefaceName) {
        this.stickerView.setTextTypeface(typefaceName);
    }
}
