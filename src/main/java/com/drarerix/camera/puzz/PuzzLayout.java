/*
 * A square ViewGroup that shows a set of photo pieces and lets the user rearrange them by touch.
 * setPieces scales each PieceData so their combined bounds fill a square sized from the screen,
 * then keeps one PieceView per piece, index-aligned with the data list, followed by a floating
 * drag image and a reselect button. Every touch event goes first to a GestureDetector, whose
 * listener calls back through the static entry points at the bottom to start a gesture, move it,
 * mark it as moving or handle a tap. A single touchState field then drives what onTouchMove and
 * onTouchUp do: drag and drop to swap two pieces' photos, two-finger zoom inside one piece, or
 * showing the button over a tapped piece.
 */
package com.drarerix.camera.puzz;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.support.v4.view.MotionEventCompat;

import java.util.ArrayList;
import java.util.List;

import com.sherly.sweet.camera.R;
import com.zeus.ads.util.DensityUtil;

import org.tallevik.BitmapCallback;
import org.tallevik.FloatView;
import org.tallevik.PieceData;
import org.tallevik.ReselectClickListener;
import org.tallevik.GestureListener;
import org.tallevik.ReselectRunnable;
import org.tallevik.PieceView;
import org.tallevik.ReselectListener;
import org.tallevik.PhotoUtils;
import org.tallevik.PinchUtils;

public class PuzzLayout extends ViewGroup {
    /**
     * Gesture states: NONE means a piece is pressed but not yet dragged, MOVE is a drag showing
     * the float view, ZOOM a two-finger pinch, RESELECT is set by a tap so the following up
     * changes no piece, and END means no piece was hit or the gesture is over.
     */
    private static final int MODE_NONE = 1;
    private static final int MODE_MOVE = 2;
    private static final int MODE_ZOOM = 3;
    private static final int MODE_END = -1;
    private static final int MODE_RESELECT = 4;
    private int touchState = MODE_NONE;
    /**
     * Index in pieces of the piece under the current gesture, or -1 when the down point hit none;
     * onTouchUp resets it to -1.
     */
    private int selectedIndex = -1;
    /**
     * Index of the piece the reselect button was last shown over, compared on the next tap to
     * decide between hiding and moving the button.
     */
    private int lastSelectedIndex;
    private boolean buttonShown;
    /**
     * Set only through setMoving; onTouchEvent forwards ACTION_MOVE only while it is true and
     * clears it on up or cancel.
     */
    private boolean moving;
    private int borderWidth;
    private int roundCorner;
    /**
     * The tapped piece with the button over it; setPieceBitmap changes this one, and setPieces
     * clears it.
     */
    private PieceView highlightPiece;
    /**
     * View under the current gesture, looked up by child index in onTouchDown and cleared in
     * onTouchUp.
     */
    private PieceView touchedPiece;
    /**
     * Last piece the drag hovered over, kept so its highlight can be cleared when the finger moves
     * to another piece or is lifted.
     */
    private PieceView targetPiece;
    private Rect globalRect;
    /**
     * Raw screen position of the previous event; onTouchMove turns the difference into the offsets
     * passed to dragBy.
     */
    private float lastRawX;
    private float lastRawY;
    private Paint strokePaint;
    private Path boundsPath;
    /**
     * Side of the square in pixels, computed in setPieces and used as both measured width and
     * height.
     */
    private int layoutSide;
    private Point layoutSize;
    /**
     * Pointer distance when the second finger went down; zoom scales are measured against it.
     */
    private float pinchBaseDistance;
    private Point pivot;
    /**
     * Index-aligned with pieceViews: pieceViews.get(i) shows pieces.get(i), and the same index is
     * used as the child index.
     */
    private List<PieceData> pieces;
    private List<PieceView> pieceViews;
    /**
     * Shows the dragged piece's bitmap under the finger while in MODE_MOVE.
     */
    private FloatView floatView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    private ImageButton reselectButton;
    private GestureDetector gestureDetector;
    private ReselectListener reselectListener;

    public PuzzLayout(Context context) {
        super(context);
        this.init();
    }

    public PuzzLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public PuzzLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    /**
     * Stores the width so views rebound by a later setPieces get it too; all views take the value
     * before any restyles.
     */
    public void setBorder(int border) {
        this.borderWidth = border;

        for (int i = 0; i < this.pieceViews.size(); i++) {
            this.pieceViews.get(i).setBorder(border);
        }

        for (int i = 0; i < this.pieceViews.size(); i++) {
            this.pieceViews.get(i).applyStyle();
        }

    }

    /**
     * Same two-pass pattern as setBorder, for the corner radius.
     */
    public void setRoundCorner(int round) {
        this.roundCorner = round;
        for (int i = 0; i < this.pieceViews.size(); i++) {
            this.pieceViews.get(i).setRoundCorner(round);
        }

        for (int i = 0; i < this.pieceViews.size(); i++) {
            this.pieceViews.get(i).applyStyle();
        }

    }

    /**
     * pieceViews must exist before setPieces, whose empty check decides between building and
     * rebinding views.
     */
    private void init() {
        this.moving = false;
        this.pieceViews = new ArrayList<>();
        this.initGestureDetector();
        this.initWindowParams();
    }

    /**
     * Builds parameters for an application window that takes no focus, anchored top-left at (100,
     * 100) and sized to its content.
     */
    private void initWindowParams() {
        this.windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        this.windowParams = new WindowManager.LayoutParams();
        this.windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        this.windowParams.format = PixelFormat.RGBA_8888;
        this.windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.windowParams.gravity = Gravity.LEFT | Gravity.TOP;
        this.windowParams.x = 100;
        this.windowParams.y = 100;
        this.windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void initGestureDetector() {
        // The listener gets this layout so it can reach the static entry points below.
        this.gestureDetector = new GestureDetector(this.getContext(), new GestureListener(this));
    }

    /**
     * One-pixel anti-aliased blue paint, kept in strokePaint.
     */
    private Paint createStrokePaint() {
        Paint paint = new Paint();
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLUE);
        return paint;
    }

    /**
     * Returns the last piece whose region holds the first pointer; with two or more pointers the
     * second must lie in the same region, so fingers on pieces 0 and 2 give -1. Where regions
     * overlap, the later index wins.
     */
    private int findPieceIndex(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int index = -1;
        for (int i = 0; i < this.pieces.size(); i++) {
            Region region = this.pieces.get(i).getRegion();
            if (event.getPointerCount() <= 1) {
                if (region.contains((int) x, (int) y)) {
                    index = i;
                }
            } else {
                if (region.contains((int) x, (int) y)
                        && region.contains((int) event.getX(1), (int) event.getY(1))) {
                    index = i;
                }
            }

        }

        return index;
    }

    public void setOnReselectButtonClickListener(ReselectListener listener) {
        if (listener != null) {
            this.reselectListener = listener;
        }

    }

    /**
     * The list must not be empty, because getBounds reads its first element. Scaling goes through
     * scalePieces, which returns the same list object it was given, so the caller's list becomes
     * this.pieces.
     */
    public void setPieces(List<PieceData> pieces, Point size) {
        Rect bounds = this.getBounds(pieces);
        int width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        int height = this.getContext().getResources().getDisplayMetrics().heightPixels;
        int offset = DensityUtil.dpToPxInt(50, this.getContext());
        // The square side is the smaller screen dimension minus 50dp; on a 1080x1920 screen at
        // density 3 that is min(1770, 930) = 930 pixels.
        int side = Math.min(height - offset, width - offset);
        this.layoutSide = side;

        // The two axes are scaled separately, so bounds of 600x300 with side 930 give scales 1.55
        // and 3.1, stretching the pieces to fill the square.
        float scaleX = side * 1.0F / (bounds.width() * 1.0F);
        float scaleY = side * 1.0F / (bounds.height() * 1.0F);
        // With no views yet, one PieceView is made per piece. Otherwise existing views are rebound
        // by position, and a piece past the last view gets a new view, placed before the button and
        // float view; the new list must hold at least as many pieces as there are views.
        if (this.pieceViews == null || this.pieceViews.isEmpty()) {
            this.pieces = this.scalePieces(pieces, scaleX, scaleY);
            this.layoutSize = size;
            for (int i = 0; i < this.pieces.size(); i++) {
                PieceView piece = new PieceView(this.getContext());
                piece.setPiece(this.pieces.get(i));
                // Each view's piece records its list position, which onTouchUp later swaps along
                // with the bitmap.
                piece.getBindPiece().setIndex(i);
                piece.setContent(this.pieces.get(i).bitmap, this.pieces.get(i).shape,
                    this.pieces.get(i).size, this.pieces.get(i).rect);
                this.pieceViews.add(piece);
                this.addView(piece);
            }
        } else {
            this.layoutSize = size;

            List<PieceData> piecesCopy = this.scalePieces(pieces, scaleX, scaleY);
            for (int i = 0; i < piecesCopy.size(); i++) {
                PieceData piece = piecesCopy.get(i);
                if (i == this.pieceViews.size()) {
                    this.pieceViews.add(new PieceView(this.getContext()));
                    // Inserting at i rather than at the end keeps piece views ahead of the button
                    // and float view, so getChildAt(selectedIndex) in onTouchDown still finds the
                    // right piece.
                    this.addView(this.pieceViews.get(i), i);
                }
                PieceView pieceView = this.pieceViews.get(i);
                pieceView.setPiece(piece);
                pieceView.getBindPiece().setIndex(i);
                pieceView.resetContent(piece.bitmap, piece.shape,
                    piece.size, piece.rect, false);
                // Reused views carry the old highlight and style, so the stored corner and border
                // values are applied again here.
                pieceView.setRoundCorner(this.roundCorner);
                pieceView.setHighLightBorder(false);
                pieceView.setBorder(this.borderWidth);
                pieceView.applyStyle();
            }

            this.pieces = piecesCopy;
        }

        // The float view and button are created once and reused across later calls.
        if (this.floatView == null) {
            this.floatView = new FloatView(this.getContext());
        }

        if (this.reselectButton == null) {
            this.reselectButton = new ImageButton(this.getContext());
            this.reselectButton.setBackgroundColor(Color.argb(255, 0xfd, 0x17, 0x9d));
            this.reselectButton.setImageResource(R.mipmap.h);
            this.reselectButton.setOnClickListener(new ReselectClickListener(this));
        }

        // The parent check keeps repeated calls from adding the same child twice, which addView
        // refuses by throwing.
        if (this.reselectButton.getParent() == null) {
            this.addView(this.reselectButton);
        }

        if (this.floatView.getParent() == null) {
            this.addView(this.floatView);
        }

        // Both stay hidden until a drag or a tap brings them back.
        this.floatView.setVisibility(View.GONE);
        this.reselectButton.setVisibility(View.GONE);
        // Must run after layoutSize is set above, since the path is built from it.
        this.boundsPath = this.createBoundsPath();
        this.strokePaint = this.createStrokePaint();
        // Clears button state so a highlight from the previous set of pieces cannot be toggled off
        // by the next tap.
        this.buttonShown = false;
        this.highlightPiece = null;

    }


    /**
     * Starts from a copy of the first rect so union never alters a piece's own rect; (0,0,100,100)
     * and (100,0,200,100) give (0,0,200,100).
     */
    private Rect getBounds(List<PieceData> pieces) {
        Rect bounds = new Rect(pieces.get(0).rect);
        for (PieceData piece : pieces) {
            bounds.union(piece.rect);
        }
        return bounds;
    }

    private List<PieceData> scalePieces(List<PieceData> pieces, float scaleX, float scaleY) {
        for (PieceData piece : pieces) {
            piece.scale(scaleX, scaleY);
        }

        return pieces;
    }

    /**
     * Whatever the parent asks, the view is a square of layoutSide, which is 0 until setPieces has
     * run.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(this.layoutSide, this.layoutSide);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionMasked = MotionEventCompat.getActionMasked(event);
        this.gestureDetector.onTouchEvent(event);
        switch (actionMasked) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.onTouchUp(event);
                this.moving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.moving) {
                    this.onTouchMove(event, this.moving);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts zoom only when both pointers share one region that
                // matches the selection. If no piece was selected and the fingers share none, both
                // sides are -1 and zoom still starts; the null checks on touchedPiece in the zoom
                // paths cover that case.
                if (this.findPieceIndex(event) == this.selectedIndex) {
                    this.pinchBaseDistance = PinchUtils.getPointerDistance(event);
                    this.touchState = MODE_ZOOM;
                    this.pivot = PhotoUtils.midPoint(event);
                }
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (this.pieces != null && this.pieces.size() > 0) {

            for (int i = 0; i < this.pieces.size(); i++) {
                PieceView pieceView = this.pieceViews.get(i);
                Rect rect = this.pieces.get(i).rect;
                pieceView.layout(rect.left, rect.top, rect.right, rect.bottom);
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.pieces != null) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);

            for (PieceData pieceData : this.pieces) {
                if (pieceData.path != null) {
                    canvas.drawPath(pieceData.path, paint);
                }

            }
        }


    }

    /**
     * Hides the button and every highlighted border, so neither is captured, then hands the layout
     * and callback to ReselectRunnable on a new thread.
     */
    public void renderBitmap(BitmapCallback callback) {
        if (this.reselectButton != null && this.reselectButton.getVisibility() == View.VISIBLE) {
            this.reselectButton.setVisibility(View.GONE);

            for (int i = 0; i < this.getChildCount(); i++) {
                if (this.getChildAt(i) instanceof PieceView
                        && ((PieceView) this.getChildAt(i)).isHighLightBorder()) {
                    ((PieceView) this.getChildAt(i)).setHighLightBorder(false);
                }
            }

            this.invalidate();
        }

        Thread thread = new Thread(new ReselectRunnable(this, callback));
        thread.start();
    }

    /**
     * Changes only the tapped piece; does nothing when no piece is highlighted.
     */
    public void setPieceBitmap(Bitmap bitmap) {
        if (this.highlightPiece != null) {
            this.highlightPiece.replaceBitmap(bitmap);
        }

    }

    /**
     * Traces the left, bottom and right edges of the layoutSize rectangle from the origin; the
     * path is never closed.
     */
    private Path createBoundsPath() {
        Path boundsPath = new Path();
        boundsPath.moveTo(0.0F, 0.0F);
        boundsPath.lineTo(0.0F, (float) this.layoutSize.y);
        boundsPath.lineTo((float) this.layoutSize.x, (float) this.layoutSize.y);
        boundsPath.lineTo((float) this.layoutSize.x, 0.0F);
        return boundsPath;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void onTouchUp(MotionEvent event) {
        // A press that never turned into a drag or tap just lets go of the piece and drops its
        // highlight.
        if (this.touchState == MODE_NONE) {
            this.touchedPiece.release();
            this.touchedPiece.setHighLightBorder(false);
        } else if (this.touchState == MODE_ZOOM) {
            if (this.touchedPiece != null) {
                this.touchedPiece.finishScale();
                this.touchedPiece.release();
            }

        } else if (this.touchState == MODE_MOVE) {
            // The drop point decides the result: over a different piece the two photos trade
            // places, anywhere else the dragged piece is redrawn where it was.
            int index = this.findPieceIndex(event);
            if (index != -1 && index != this.selectedIndex) {
                PieceData targetPieceData = this.pieces.get(index);
                PieceView targetPieceView = this.pieceViews.get(index);
                PieceData sourcePieceData = this.pieces.get(this.selectedIndex);
                PieceView sourcePieceView = this.touchedPiece;
                // Only bitmaps move between the two data objects; each keeps its own shape, size
                // and rect, so each photo is redrawn in the other piece's frame.
                Bitmap temp = targetPieceData.bitmap;
                targetPieceData.bitmap = sourcePieceData.bitmap;
                sourcePieceData.bitmap = temp;
                sourcePieceView.setContent(sourcePieceData.bitmap, sourcePieceData.shape,
                        sourcePieceData.size, sourcePieceData.rect);
                targetPieceView.setContent(targetPieceData.bitmap, targetPieceData.shape,
                        targetPieceData.size, targetPieceData.rect);

                // Index and url move with the bitmap so each data object still describes the photo
                // it now shows.
                int tempIndex = sourcePieceData.getIndex();
                String tempUrl = sourcePieceData.getUrl();
                sourcePieceData.setIndex(targetPieceData.index);
                sourcePieceData.setUrl(targetPieceData.getUrl());
                targetPieceData.setIndex(tempIndex);
                targetPieceData.setUrl(tempUrl);
                sourcePieceView.setHighLightBorder(false);
                targetPieceView.setHighLightBorder(false);
            } else {
                PieceData selectedData = this.pieces.get(this.selectedIndex);
                this.touchedPiece
                        .setContent(selectedData.bitmap, selectedData.shape, selectedData.size, selectedData.rect);
                this.touchedPiece.setHighLightBorder(false);
                // The piece last hovered over, if any, is no target any more.
                if (this.targetPiece != null) {
                    this.targetPiece.setHighLightBorder(false);
                }
            }
        }

        // Whatever the mode, the gesture ends here, and the next down must hit-test again.
        this.touchState = MODE_END;
        this.selectedIndex = -1;
        this.floatView.setVisibility(View.GONE);
        this.touchedPiece = null;
    }


    /**
     * Raw coordinates are stored so the first move measures from the down point; the child cast
     * relies on piece views being the first children.
     */
    private void onTouchDown(MotionEvent event) {
        this.lastRawX = event.getRawX();
        this.lastRawY = event.getRawY();
        this.selectedIndex = this.findPieceIndex(event);
        if (this.selectedIndex == -1) {
            this.touchState = MODE_END;
        } else {
            this.touchState = MODE_NONE;
            this.touchedPiece = (PieceView) this.getChildAt(this.selectedIndex);
            this.touchedPiece.recordDown(event);

        }

        this.globalRect = new Rect();
        this.getGlobalVisibleRect(this.globalRect);
    }

    private void onTouchMove(MotionEvent event, boolean isOnMove) {
        float offsetX = event.getRawX() - this.lastRawX;
        float offsetY = event.getRawY() - this.lastRawY;
        // Any movement cancels the reselect button and the tapped piece's highlight.
        if (this.reselectButton.getVisibility() == View.VISIBLE) {
            this.reselectButton.setVisibility(View.GONE);
        }

        if (this.highlightPiece != null && this.highlightPiece.isHighLightBorder()) {
            this.highlightPiece.setHighLightBorder(false);
        }

        if (this.touchState == MODE_NONE) {
            // isPinched stays true once the finger, or finger pair, has left the selected piece's
            // region.
            boolean isPinched = true;
            if (this.findPieceIndex(event) == this.selectedIndex) {
                isPinched = false;
            }

            // A non-null result from dragBy switches to drag mode; the float view is placed so the
            // grab point stays under the finger. Finger (300,400), grab offset (50,60) and size
            // 200x150 give the rect (250,340,450,490).
            if (this.touchedPiece
                    .dragBy((int) offsetX, (int) offsetY, isOnMove, isPinched,
                            event) != null) {
                this.touchState = MODE_MOVE;
                PieceData touchedData = this.pieces.get(this.selectedIndex);
                this.floatView.setImage(touchedData.bitmap, touchedData.size);
                Rect rect = new Rect();
                rect.left = (int) (event.getX() - this.touchedPiece.getLastDownLocation().x);
                rect.top = (int) (event.getY() - this.touchedPiece.getLastDownLocation().y);
                rect.right = rect.left + touchedData.size.x;
                rect.bottom = rect.top + touchedData.size.y;
                this.layoutFloatView(rect);
            }
        } else if (this.touchState == MODE_MOVE) {
            PieceData touchedData = this.pieces.get(this.selectedIndex);
            Rect rect = new Rect();
            rect.left = (int) (event.getX() - this.touchedPiece.getLastDownLocation().x);
            rect.top = (int) (event.getY() - this.touchedPiece.getLastDownLocation().y);
            rect.right = rect.left + touchedData.size.x;
            rect.bottom = rect.top + touchedData.size.y;
            this.layoutFloatView(rect);
            // The piece under the finger, the dragged one included, is highlighted and the
            // previous target cleared; over no piece the last highlight stays.
            int index = this.findPieceIndex(event);
            if (index != -1) {
                if (this.targetPiece != null && this.targetPiece != this.pieceViews.get(index)) {
                    this.targetPiece.setHighLightBorder(false);
                }
                this.targetPiece = this.pieceViews.get(index);

                this.targetPiece.setHighLightBorder(true);
            }
        } else if (this.touchState == MODE_ZOOM) {
            // The scale is relative to the pinch start, not the last move: base 200 and now 300
            // give 1.5. A zero base is skipped so the ratio is never divided by zero.
            if (event.getPointerCount() > 1 && this.pinchBaseDistance != 0.0F) {
                float touchDistance = PinchUtils.getPointerDistance(event);
                float scale = touchDistance / this.pinchBaseDistance;
                if (this.touchedPiece != null) {
                    this.touchedPiece.zoom(scale, this.pivot.x, this.pivot.y);
                }
            }
        } else if (this.touchState == MODE_END) {
        }

        // Saved after every mode so the next offset covers only one event.
        this.lastRawX = event.getRawX();
        this.lastRawY = event.getRawY();
    }

    /**
     * A tap sets RESELECT so the following onTouchUp leaves the piece alone. A second tap on the
     * same piece hides the button; a tap on another piece moves the button and highlight to it.
     */
    private void updateReselectButton(MotionEvent event) {
        if (this.touchState != MODE_NONE) {
            this.reselectButton.setVisibility(View.GONE);
        } else {
            this.touchState = MODE_RESELECT;
            boolean clickedNewPiece = this.buttonShown && this.lastSelectedIndex != this.selectedIndex;
            if (this.buttonShown && !clickedNewPiece) {
                this.reselectButton.setVisibility(View.GONE);
                if (this.highlightPiece != null) {
                    this.highlightPiece.setHighLightBorder(false);
                }

                this.buttonShown = false;
            } else {
                this.reselectButton.setVisibility(View.VISIBLE);
                this.buttonShown = true;
                Rect rect = new Rect();
                int buttonSize = DensityUtil.dpToPxInt(48, this.getContext());
                // Centres the button on the piece: a real rect of (0,0,300,200) with a 144-pixel
                // button (48dp at density 3) gives left 78 and top 28.
                rect.left = this.touchedPiece.getRealRect().left + (this.touchedPiece.getRealRect().width() - buttonSize) / 2;
                rect.top = this.touchedPiece.getRealRect().top + (this.touchedPiece.getRealRect().height() - buttonSize) / 2;
                rect.right = rect.left + buttonSize;
                rect.bottom = rect.top + buttonSize;
                this.reselectButton.layout(rect.left, rect.top, rect.right, rect.bottom);
                this.lastSelectedIndex = this.selectedIndex;
                if (this.highlightPiece != null) {
                    this.highlightPiece.setHighLightBorder(false);
                }

                this.highlightPiece = this.touchedPiece;
                this.touchedPiece.setHighLightBorder(true);
            }

        }
    }

    /**
     * Lays out the float view directly at the given rect rather than through onLayout, then shows
     * it.
     */
    private void layoutFloatView(Rect rect) {
        this.floatView.layout(rect.left, rect.top, rect.right, rect.bottom);
        this.floatView.setVisibility(View.VISIBLE);
    }

    // Entry points used by the gesture, click and reselect helpers.
    public static boolean isMoving(PuzzLayout layout) {
        return layout.moving;
    }

    public static PieceView getHighlightPiece(PuzzLayout layout) {
        return layout.highlightPiece;
    }

    public static void handleTap(PuzzLayout layout, MotionEvent event) {
        layout.updateReselectButton(event);
    }

    public static int getLayoutSide(PuzzLayout layout) {
        return layout.layoutSide;
    }

    public static ReselectListener getReselectListener(PuzzLayout layout) {
        return layout.reselectListener;
    }

    public static void handleDown(PuzzLayout layout, MotionEvent event) {
        layout.onTouchDown(event);
    }

    public static void handleMove(PuzzLayout layout, MotionEvent event, boolean isOnMove) {
        layout.onTouchMove(event, isOnMove);
    }

    /**
     * Returns the value it was given so a caller can set and test it in one expression.
     */
    public static boolean setMoving(PuzzLayout layout, boolean moving) {
        layout.moving = moving;
        return moving;
    }

    public static ImageButton getReselectButton(PuzzLayout layout) {
        return layout.reselectButton;
    }

}
