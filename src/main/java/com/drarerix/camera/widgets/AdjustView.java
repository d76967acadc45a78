/*
 * Previews brightness and colour-scale changes on a photo and can rotate it. originalBitmap is the
 * committed base and currentBitmap the preview. Each filter redraws the base through a ColorMatrix
 * into a new ARGB_8888 bitmap, so previews never stack. commitChanges makes the preview the new
 * base, passes it to StickerFragment and notifies the listener, while reset discards it. Both seek
 * bars treat 127 as neutral, and listener classes in another package reach private members through
 * the static wrappers.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.customgroup.AdjustHorizontalGroup;

import org.tallevik.AdjustIconClickListener;
import org.tallevik.AdjustViewListener;
import org.tallevik.BrightnessSeekListener;
import org.tallevik.ContrastSeekListener;

public class AdjustView extends FrameLayout implements View.OnClickListener {

    private Bitmap originalBitmap;
    private Bitmap currentBitmap;
    private AdjustViewListener listener;

    @BindView(R.id.oe)
    ImageView mIvBgImg;
    @BindView(R.id.ol)
    AdjustHorizontalGroup mHorizontalGroup;

    @BindView(R.id.of)
    public LinearLayout mLlBrightness;
    @BindView(R.id.og)
    public SeekBar mSbBrightness;
    @BindView(R.id.oh)
    public TextView mTvBrightness;
    @BindView(R.id.oi)
    public LinearLayout mLlContrast;
    @BindView(R.id.oj)
    public SeekBar mSbContrast;
    @BindView(R.id.ok)
    public TextView mTvContrast;
    @BindView(R.id.oc)
    RelativeLayout mRlPhotoContainer;
    
    public AdjustView(Context context) {
        this(context,null);
    }

    public AdjustView(Context context, AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public AdjustView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // 旋转
    public static void rotateImage(AdjustView adjustView) {
        adjustView.rotateImage();
    }

    /**
     * Rotates the committed base, not the preview, and commits at once, so an uncommitted preview
     * is dropped. createBitmap moves the rotated result back to the origin and swaps the sides,
     * e.g. 400x300 becomes 300x400. originalBitmap must be set or this throws.
     */
    private void rotateImage() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0f, originalBitmap.getWidth() / 2, originalBitmap.getHeight() / 2);
        originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, false);
        currentBitmap = originalBitmap;
        mIvBgImg.setImageBitmap(currentBitmap);
        commitChanges();
    }

    public static AdjustViewListener getListener(AdjustView adjustView) {
        return adjustView.listener;
    }

    // 颜色通道
    private void applyChannelScale(int progress) {
        ColorMatrix cMatrix = new ColorMatrix();
        // Scales R, G and B by progress / 127 and leaves alpha alone: 127 gives 1.0 and no change,
        // 254 gives 2.0, and 0 gives black; results clamp to 0 to 255.
        double v = ((double) progress / 127);
        float value = (float) v;
        cMatrix.set(new float[] { value, 0, 0, 0, 0, 0, value, 0, 0, 0, 0, 0, value, 0, 0, 0, 0, 0, 1, 0});
        Paint p = new Paint();
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cMatrix);
        p.setColorFilter(f);
        applyPaint(p);
    }

    public static void applyChannelScale(AdjustView adjustView, int progress) {
        adjustView.applyChannelScale(progress);
    }

    private void initView() {
        // inflate must run before ButterKnife.bind, which finds the @BindView fields among the
        // inflated children; setupSeekBars then uses those fields.
        inflate(getContext(), R.layout.cq, this);
        ButterKnife.bind(this);
        setupSeekBars();
    }

    // 亮度
    private void applyBrightness(int progress) {
        // Adds progress minus 127 to each colour channel, e.g. 177 adds 50 and 77 subtracts 50;
        // values clamp to 0 to 255 and alpha is untouched.
        int shift = progress - 127;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(new float[] { 1.0F, 0.0F, 0.0F, 0.0F, shift, 0.0F, 1.0F, 0.0F, 0.0F, shift, 0.0F, 0.0F, 1.0F, 0.0F, shift, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        Paint paint = new Paint();
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        applyPaint(paint);
    }

    public static void hideAdjustPanels(AdjustView adjustView) {
        adjustView.hideAdjustPanels();
    }

    public static void applyBrightness(AdjustView adjustView, int progress) {
        adjustView.applyBrightness(progress);
    }

    public static void setBottomVisibility(AdjustView adjustView, boolean visible) {
        adjustView.setBottomVisibility(visible);
    }

    private void setupSeekBars() {
        setupIconClicks();
        mSbBrightness.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        mSbContrast.setOnSeekBarChangeListener(new ContrastSeekListener(this));
    }

    public static Bitmap getCurrentBitmap(AdjustView adjustView) {
        return adjustView.currentBitmap;
    }

    private void hideAdjustPanels() {
        this.mLlBrightness.setVisibility(GONE);
        this.mLlContrast.setVisibility(GONE);
    }

    /**
     * Only tells the listener; this view's own visibility does not change, and with no listener
     * nothing happens.
     */
    private void setBottomVisibility(boolean visible) {
        if (visible) {
            if (this.listener != null) {
                this.listener.onPanelShow();
            }
        }
        else if (this.listener != null) {
            this.listener.onPanelHide();
        }
    }

    /**
     * The base is replaced first so later filters build on this result; StickerFragment receives
     * the same bitmap object.
     */
    public void commitChanges() {
        originalBitmap = currentBitmap;

        StickerFragment.setSourceBitmap(currentBitmap);

        if (listener != null) {
            listener.onBitmapChanged();
        }
    }

    /**
     * Hides the panels, reports them hidden, shows the base and re-centres both bars.
     * currentBitmap is set last because setProgress can call the seek listeners, and this leaves
     * the field on the base whatever they set.
     */
    public void reset() {
        hideAdjustPanels();
        setBottomVisibility(false);
        mIvBgImg.setImageBitmap(originalBitmap);

        mSbBrightness.setProgress(127);
        mSbContrast.setProgress(127);

        currentBitmap = originalBitmap;
    }

    /**
     * Commits the preview, then hides the panels and re-centres the bars for the next change.
     */
    public void applyChanges() {
        commitChanges();
        mIvBgImg.setImageBitmap(currentBitmap);
        hideAdjustPanels();
        setBottomVisibility(false);

        mSbBrightness.setProgress(127);
        mSbContrast.setProgress(127);
    }

    /**
     * Draws from originalBitmap, not currentBitmap, so a new brightness preview replaces a channel
     * preview instead of adding to it. With no base the call does nothing, and each call allocates
     * a new bitmap the size of the base.
     */
    void applyPaint(Paint paint) {
        if (originalBitmap != null) {
            Bitmap copy = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(copy);
            canvas.drawBitmap(originalBitmap, 0f, 0f, paint);
            currentBitmap = copy;
            mIvBgImg.setImageBitmap(currentBitmap);
        }
    }

    public void setupIconClicks() {
        mHorizontalGroup.setAdjustIconClickListener(new AdjustIconClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A null argument is ignored, so an existing listener cannot be cleared this way.
     */
    public void setOnAdjustViewListener(AdjustViewListener adjustViewListener) {
        if (adjustViewListener != null) {
            this.listener = adjustViewListener;
        }
    }

    /**
     * Both fields point to the same bitmap; with null, the image view keeps whatever it showed
     * before.
     */
    public void setmBitmap(Bitmap mBitmap) {
        this.originalBitmap = mBitmap;
        this.currentBitmap = this.originalBitmap;
        if(this.currentBitmap != null) {
            this.mIvBgImg.setImageBitmap(currentBitmap);
        }
    }
}
