/*
 * Shows a crop screen for a bitmap passed in through the static setSourceBitmap, which has to be
 * called before start so that onCreate has an image to load. onCreate binds the views and sets up
 * the crop view. It then fills the shared ratio list and builds the ratio popup, the listeners and
 * the exit dialog, in that order. Toolbar taps go through onClick. Rotate turns the image by -90
 * degrees, the ratio button opens a popup at the bottom, and save crops the image, stores the
 * result as StickerFragment's static bitmap, sets RESULT_OK and finishes. The static accessors
 * that take an instance expose private fields to code outside the class.
 */
package com.drarerix.camera.fragment.photoedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.CropRatioItem;
import com.drarerix.ucrop.view.GestureCropImageView;
import com.drarerix.ucrop.view.OverlayView;
import com.drarerix.ucrop.view.UCropView;
import com.drarerix.ucrop.view.widget.HorizontalProgressWheelView;
import com.zeus.ads.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.tallevik.BaseActivity;
import org.tallevik.CropDialogCancelListener;
import org.tallevik.CropDialogConfirmListener;
import org.tallevik.CropRatioAdapter;
import org.tallevik.CropTransformListener;
import org.tallevik.RatioItemClickListener;
import org.tallevik.RatioPopupCloseListener;
import org.tallevik.RotateWheelScrollListener;

public class PhotoCropActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Icons and names are parallel arrays. Entry i of cropRatioNames labels the icon at
     * cropRatioIcons[i], and initCropRatioItems walks both together, bounded by the icon count.
     */
    private static int[] cropRatioIcons;
    private static String[] cropRatioNames;
    /**
     * Static, so it outlives any one activity. onCreate loads whatever was last passed to
     * setSourceBitmap.
     */
    private static Bitmap sourceBitmap;
    /**
     * Shared by every instance and exposed through getCropRatioItems. initCropRatioItems refills
     * it.
     */
    private static List<CropRatioItem> cropRatioItems = new ArrayList<>();

    static{
        cropRatioIcons = new int[]{
                R.drawable.lg,
                R.drawable.lb,
                R.drawable.lc,
                R.drawable.lf,
                R.drawable.le,
                R.drawable.ld
        };

        // The order must match cropRatioIcons. Index 0 is the free ratio, which initCropRatioItems
        // marks as selected.
        cropRatioNames = new String[]{
                "Free",
                "1:1",
                "16:9",
                "9:16",
                "4:3",
                "3:4"
        };

    }

    @BindView(R.id.hw)
    UCropView mUCropView;
    @BindView(R.id.hv)
    ImageView mIvSave;
    @BindView(R.id.hu)
    ImageView mIvNotSave;
    @BindView(R.id.hy)
    TextView mTvRotateAngle;
    @BindView(R.id.hz)
    HorizontalProgressWheelView mWheelView;
    @BindView(R.id.i0)
    ImageView mCropRatio;
    @BindView(R.id.hx)
    ImageView mIvRotate;

    /**
     * Looked up from mUCropView in onCreate and null before that, so bindListeners and onClick
     * depend on onCreate having run.
     */
    private GestureCropImageView cropImageView;
    private PopupWindow ratioPopupWindow;
    private ImageView ratioPopupCloseButton;
    private RecyclerView ratioRecyclerView;
    /**
     * The window's decor view. showRatioPopup anchors the popup on its first child.
     */
    private ViewGroup rootView;
    private OverlayView overlayView;
    private CropRatioAdapter ratioAdapter;
    /**
     * Built once in initExitDialog from an empty builder. Its content view is only attached in
     * onBackPressed.
     */
    private AlertDialog exitDialog;
    private View dialogView;
    private TextView dialogTitleText;
    private TextView dialogMessageText;

    /**
     * Takes the activity as a parameter and returns its private field, so that code outside the
     * class can reach it.
     */
    public static OverlayView getOverlayView(PhotoCropActivity photoCropActivity) {
        return photoCropActivity.overlayView;
    }

    public static int[] getCropRatioIcons() {
        return cropRatioIcons;
    }

    public static PopupWindow getRatioPopupWindow(PhotoCropActivity photoCropActivity) {
        return photoCropActivity.ratioPopupWindow;
    }

    /**
     * Builds one item per icon. With six entries, only index 0 ("Free") starts selected. The
     * shared list is emptied first, so each opening shows the six ratios once.
     */
    private void initCropRatioItems(){
        cropRatioItems.clear();
        // The loop is bounded by the icon count, so cropRatioNames needs at least as many entries.
        // Both arrays hold six.
        for (int i = 0; i < cropRatioIcons.length; i++){
            CropRatioItem cropRatioItem = new CropRatioItem();
            cropRatioItem.isSelected = i == 0;
            cropRatioItem.src = cropRatioIcons[i];
            cropRatioItem.ratio = cropRatioNames[i];
            cropRatioItems.add(cropRatioItem);
        }

    }

    public static CropRatioAdapter getRatioAdapter(PhotoCropActivity photoCropActivity) {
        return photoCropActivity.ratioAdapter;
    }

    /**
     * Every toolbar button routes to onClick. The wheel and the crop view get listener objects
     * built with this activity, so cropImageView must already be set.
     */
    private void bindListeners(){
        mIvSave.setOnClickListener(this);
        mIvNotSave.setOnClickListener(this);
        mCropRatio.setOnClickListener(this);
        mIvRotate.setOnClickListener(this);

        mWheelView.setScrollingListener(new RotateWheelScrollListener(this));
        cropImageView.setTransformImageListener(new CropTransformListener(this));
    }

    public static AlertDialog getExitDialog(PhotoCropActivity photoCropActivity) {
        return photoCropActivity.exitDialog;
    }

    /**
     * Formats the angle with one decimal in the device locale. For example, 12.34 becomes "12.3°",
     * or "12,3°" where the locale uses a decimal comma.
     */
    private void showRotateAngle(float angle){
        mTvRotateAngle.setText(
                String.format(Locale.getDefault(), "%.1f°", angle));
    }

    /**
     * Both start overloads use request code 100. The caller receives RESULT_OK only when save was
     * tapped.
     */
    public static void start(Activity activity){
        activity.startActivityForResult(new Intent(activity, PhotoCropActivity.class), 100);
    }

    public static void setSourceBitmap(Bitmap bitmap){
        sourceBitmap = bitmap;
    }

    /**
     * Uses the fragment's startActivityForResult, so the result goes to that fragment's
     * onActivityResult, where StickerFragment reloads its views on RESULT_OK.
     */
    public static void start(Fragment fragment){
        fragment.startActivityForResult(new Intent(fragment.getContext(), PhotoCropActivity.class), 100);
    }

    public static void setRotateAngleText(PhotoCropActivity photoCropActivity, float angle) {
        photoCropActivity.showRotateAngle(angle);
    }

    /**
     * Returns the shared list as a raw List. The same object is refilled each time an activity is
     * created.
     */
    public static List getCropRatioItems() {
        return cropRatioItems;
    }

    public static GestureCropImageView getCropImageView(PhotoCropActivity photoCropActivity) {
        return photoCropActivity.cropImageView;
    }

    public static String[] getCropRatioNames() {
        return cropRatioNames;
    }

    /**
     * Reuses layout b8 and sets its title and message texts here. The cancel and confirm views get
     * listener objects built with this activity.
     */
    private void initExitDialog(){
        dialogView = LayoutInflater.from(this).inflate(R.layout.b8, null);
        TextView cancelButton = dialogView.findViewById(R.id.ky);
        dialogTitleText = dialogView.findViewById(R.id.kw);
        dialogTitleText.setText(getString(R.string.e6));

        dialogMessageText = dialogView.findViewById(R.id.kx);
        dialogMessageText.setText(getString(R.string.e5));

        cancelButton.setOnClickListener(new CropDialogCancelListener(this));
        ((TextView) dialogView.findViewById(R.id.kz)).setOnClickListener(new CropDialogConfirmListener(this));
        exitDialog = new AlertDialog.Builder(this).create();
    }

    /**
     * The popup spans the screen width and wraps its content height. Because it has focus, outside
     * touch and a background drawable, a tap outside it closes it.
     */
    private void initRatioPopup(){
        ratioPopupWindow = new PopupWindow();
        View contentView = LayoutInflater.from(PhotoCropActivity.this).inflate(R.layout.ep,null);
        ratioPopupWindow.setFocusable(true);
        ratioPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.l_));
        ratioPopupWindow.setOutsideTouchable(true);
        ratioPopupWindow.setContentView(contentView);
        ratioPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ratioPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ratioPopupWindow.setAnimationStyle(R.style.kz);
        ratioPopupCloseButton = contentView.findViewById(R.id.u7);
        ratioRecyclerView = contentView.findViewById(R.id.u8);
        ratioPopupCloseButton.setOnClickListener(new RatioPopupCloseListener(this));
        // Three columns, so the six ratio items are laid out as two rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        ratioRecyclerView.setLayoutManager(gridLayoutManager);
        ratioRecyclerView.setClickable(true);
        ratioAdapter = new CropRatioAdapter(this,this);
        ratioAdapter.setOnItemClickListener(new RatioItemClickListener(this));
        ratioRecyclerView.setAdapter(ratioAdapter);
    }

    private void showRatioPopup(){
        // Gravity.BOTTOM with offsets 0, 0 pins the popup to the bottom edge of the window.
        ratioPopupWindow.showAtLocation(rootView.getChildAt(0), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it only shows the exit dialog, whose buttons
        // decide what happens. setContentView comes after show because the dialog installs its own
        // layout when first shown, and that layout would replace a view set earlier.
        exitDialog.show();
        exitDialog.setContentView(dialogView);
        Window window = exitDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 340 dp is converted to pixels for the dialog width. The height is left as the window
        // already has it.
        layoutParams.width = DensityUtil.dpToPxInt(340.0F, this);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.hu:
                onBackPressed();
                break;
            case R.id.hv:
                // The cropped bitmap is stored as StickerFragment's source bitmap before RESULT_OK
                // is set, so the caller's onActivityResult finds it when it reloads.
                StickerFragment.setSourceBitmap(cropImageView.cropImage());
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.hx:
                // Each tap adds -90 degrees, so four taps bring the image back to its starting
                // angle.
                cropImageView.postRotate(-90.0F);
                break;
            case R.id.i0:
                showRatioPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ag);

        // The views have to be bound before the lines below read mUCropView.
        ButterKnife.bind(this);

        cropImageView = mUCropView.getCropImageView();
        cropImageView.setScaleEnabled(true);
        overlayView = mUCropView.getOverlayView();
        // Freestyle crop lets the frame be resized freely, which matches the "Free" ratio that
        // starts selected.
        overlayView.setFreestyleCropEnabled(true);
        // Reads the static bitmap that setSourceBitmap stored before start was called.
        cropImageView.setImageBitmap(sourceBitmap);
        rootView = (ViewGroup) getWindow().getDecorView();

        // The ratio list is filled before the popup and its adapter are created. All four setup
        // steps run after the crop views have been looked up.
        initCropRatioItems();
        initRatioPopup();
        bindListeners();
        initExitDialog();
    }
}
