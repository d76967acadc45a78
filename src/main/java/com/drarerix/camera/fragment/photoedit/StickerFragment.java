/*
 * Runs the photo editor screen around one static source bitmap, which PhotoCropActivity and
 * commitEdits replace. The screen has five function modes. setFunctionMode shows the tool strip
 * for the chosen mode and sets the save icon, and commitEdits bakes the current mode's changes
 * into the bitmap. onCreateView binds the views and selects the filter mode. onViewCreated creates
 * the presenter that loads stickers, and onActivityCreated builds the popups and attaches listener
 * objects that reach back through the static accessors. The abvShown flag tracks whether the
 * bottom adjust bar is open; save commits only while it is set.
 */
package com.drarerix.camera.fragment.photoedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seu.magicfilter.widget.MagicImageView;
import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.widgets.AdjustBottomView;
import com.drarerix.camera.widgets.AdjustView;
import com.drarerix.camera.widgets.OverlayView;
import com.drarerix.camera.widgets.PhotoActionBar;
import com.drarerix.camera.widgets.StickerHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;
import com.drarerix.camera.widgets.customgroup.GraffitiHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

import java.util.List;

import org.tallevik.AdjustBottomClickListener;
import org.tallevik.AdjustViewChangeListener;
import org.tallevik.BaseFragment;
import org.tallevik.ColorPopupWindow;
import org.tallevik.BackgroundHandler;
import org.tallevik.FilterBitmapCallback;
import org.tallevik.FilterSelectedListener;
import org.tallevik.FontPopupWindow;
import org.tallevik.FontSelectedListener;
import org.tallevik.FontSizePopup;
import org.tallevik.FunctionMode;
import org.tallevik.GraffitiColorItemClickListener;
import org.tallevik.GraffitiEditListener;
import org.tallevik.GraffitiIconClickListener;
import org.tallevik.GraffitiStartEditListener;
import org.tallevik.IStickerView;
import org.tallevik.InputPopupWindow;
import org.tallevik.PhotoActionBarItemClickListener;
import org.tallevik.ScaleType;
import org.tallevik.SizePickerItemClickListener;
import org.tallevik.StickerDialogCancelListener;
import org.tallevik.StickerDialogConfirmListener;
import org.tallevik.StickerEditStateChangeListener;
import org.tallevik.StickerItemClickListener;
import org.tallevik.StickerManager;
import org.tallevik.StickerPopup;
import org.tallevik.StickerPresenter;
import org.tallevik.StickerSelectedListener;
import org.tallevik.TextColorItemClickListener;
import org.tallevik.TextIconClickListener;
import org.tallevik.TextInputConfirmListener;
import org.tallevik.TextInputWatcher;
import org.tallevik.TextStartEditListener;
import org.tallevik.TextViewClickListener;

public class StickerFragment extends BaseFragment implements View.OnClickListener,IStickerView{
    /**
     * Public and static, so other screens can replace it, and it survives this fragment. Several
     * methods read it directly, so it may be null or recycled when they run.
     */
    public static Bitmap sourceBitmap;

    @BindView(R.id.op)
    public OverlayView overlayView;
    @BindView(R.id.p2)
    StickerHorizontalGroup stickerHorizontalGroup;
    @BindView(R.id.p3)
    public GraffitiHorizontalGroup graffitiHorizontalGroup;
    @BindView(R.id.p4)
    TextHorizontalGroup textHorizontalGroup;
    @BindView(R.id.p9)
    View viewIndex;
    @BindView(R.id.pa)
    ImageView mIvBack;
    @BindView(R.id.p5)
    FilterHorizentationGroup filterHorizentationGroup;
    @BindView(R.id.pb)
    ImageView mIvSave;
    @BindView(R.id.gw)
    public MagicImageView mMagicImageView;
    @BindView(R.id.p8)
    public AdjustView adjustView;
    @BindView(R.id.p6)
    public PhotoActionBar mPhotoActionBar;
    @BindView(R.id.p7)
    public AdjustBottomView mAbv;
    @BindView(R.id.p_)
    public View topbar;

    /**
     * Created in onViewCreated, so it is null during onCreate and onCreateView.
     */
    StickerPresenter presenter;

    private AppConfig2 appConfig;
    private StickerPopup stickerPopup;
    private FunctionMode functionMode;
    private ColorPopupWindow graffitiColorPopup;
    private FontSizePopup graffitiSizePopup;
    private FontPopupWindow fontPopup;
    private InputPopupWindow textInputPopup;
    public int cameraType;

    /**
     * Set by showBottomBar and setAbvShown, and cleared by setFunctionMode, reset and the back
     * button. reset commits edits only while it is true.
     */
    private boolean abvShown;
    private ColorPopupWindow textColorPopup;
    private AlertDialog dialog;
    private View dialogView;

    Runnable saveBitmapTask;

    public static ColorPopupWindow getGraffitiColorPopup(StickerFragment stickerFragment) {
        return stickerFragment.graffitiColorPopup;
    }

    public static InputPopupWindow getTextInputPopup(StickerFragment stickerFragment) {
        return stickerFragment.textInputPopup;
    }
    /**
     * Skips the update when the bitmap is null, already recycled, or the views are not bound yet.
     * Otherwise it pushes the same bitmap into both the overlay and the filter preview.
     */
    private void refreshPreview() {
        if (sourceBitmap != null && !sourceBitmap.isRecycled() && overlayView != null) {
            overlayView.setPhotoView(sourceBitmap);
            mMagicImageView.setImage(sourceBitmap, ScaleType.CENTER_INSIDE);
        }
    }

    public static StickerPopup getStickerPopup(StickerFragment stickerFragment) {
        return stickerFragment.stickerPopup;
    }

    /**
     * Pending "renderOriginImage" tasks are removed first, so none of them runs on the bitmap
     * after it is recycled. If the bitmap was already recycled, the field keeps pointing at it,
     * but System.gc still runs whenever the field was non-null.
     */
    public static void recycleSourceBitmap() {
        BackgroundHandler.get("renderOriginImage").removeCallbacksAndMessages(null);
        if (sourceBitmap != null) {
            if (!sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
                sourceBitmap = null;
            }
            System.gc();
        }
    }
    public static FontSizePopup getGraffitiSizePopup(StickerFragment stickerFragment) {
        return stickerFragment.graffitiSizePopup;
    }

    /**
     * Reads the cache id into cameraType from the application object, which must be an AppConfig2,
     * then queues saveBitmapTask on the "saveBitmap" handler.
     */
    private void initAppConfig() {
        appConfig = (AppConfig2) getActivity().getApplication();

        cameraType = appConfig.getCacheId();
        // drop any earlier registration before adding the task again
        BackgroundHandler.get("saveBitmap").remove(saveBitmapTask);
        BackgroundHandler.get("saveBitmap").post(saveBitmapTask);
    }

    public static AlertDialog getDialog(StickerFragment stickerFragment) {
        return stickerFragment.dialog;
    }

    public static void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    public static void setFunctionModeOf(StickerFragment stickerFragment, FunctionMode mode) {
        stickerFragment.applyFunctionMode(mode);
    }

    /**
     * Returns its argument, so a caller can set the flag and use the value in the same expression.
     */
    public static boolean setAbvShown(StickerFragment stickerFragment, boolean show) {
        stickerFragment.abvShown = show;
        return show;
    }

    public static FontPopupWindow getFontPopup(StickerFragment stickerFragment) {
        return stickerFragment.fontPopup;
    }

    public static void showBottomBarOf(StickerFragment fragment){
        fragment.showBottomBar();
    }

    /**
     * Every listed mode is forwarded to setFunctionMode, which sets mAbv again. Any other mode
     * only updates mAbv, leaving functionMode and the visible strips unchanged.
     */
    private void applyFunctionMode(FunctionMode mode) {
        if(mAbv!=null) mAbv.setFunctionType(mode);
        switch (mode) {
            default:
                break;
            case MODE_FUNCTION_FILTER:
                setFunctionMode(mode);
                break;
            case MODE_FUNCTION_TEXT:
                setFunctionMode(mode);
                break;
            case MODE_FUNCTION_STICKER:
                setFunctionMode(mode);
                break;
            case MODE_FUNCTION_GRAFFITI:
                setFunctionMode(mode);
                break;
            case MODE_FUNCTION_EDIT:
                setFunctionMode(mode);
                break;
        }
    }

    public static ColorPopupWindow getTextColorPopup(StickerFragment stickerFragment) {
        return stickerFragment.textColorPopup;
    }

    public static FunctionMode getFunctionMode(StickerFragment stickerFragment) {
        return stickerFragment.functionMode;
    }

    /**
     * Selecting the filter mode here makes filter the starting mode. onCreateView then applies it
     * again through setFunctionMode(functionMode).
     */
    private void initPhotoActionBar() {
        mPhotoActionBar.setOnBottomActionBarItemClick(new PhotoActionBarItemClickListener(this));
        applyFunctionMode(FunctionMode.MODE_FUNCTION_FILTER);
    }

    /**
     * Only the first call after abvShown is cleared makes the bar visible. Later calls do nothing
     * until setFunctionMode, reset or the back button clears the flag.
     */
    private void showBottomBar(){
        if (!abvShown) {
            mAbv.setVisibility(View.VISIBLE);
            abvShown = true;
        }
    }

    /**
     * Runs when save is tapped. Pending edits are committed only while the bottom bar is marked as
     * shown. The config reload then queues the save task again.
     */
    public void reset() {
        if (abvShown)
            commitEdits();
        initAppConfig();
        abvShown = false;
    }

    public void updateAbvFunctionType(FunctionMode functionType) {
        if (mAbv != null) {
            mAbv.setFunctionType(functionType);
        }
    }

    public void showDialog(){
        dialog.show();
        dialog.setContentView(dialogView);
    }

    @Override
    public void setStickerData(List<StickerItem> stickerItems) {
        stickerHorizontalGroup.setData(stickerItems);
    }

    /**
     * The mode is stored before the null check, so a null mode or unbound views still update
     * functionMode but change nothing on screen. abvShown is cleared, but mAbv is not hidden here.
     */
    public void setFunctionMode(FunctionMode functionMode) {
        this.functionMode = functionMode;
        if (this.functionMode == null || overlayView == null) {
            return;
        }
        updateAbvFunctionType(functionMode);
        overlayView.setFunctionMode(functionMode);
        abvShown = false;
        switch (functionMode) {
            default:
                break;
            // Filter mode is the only mode that makes the preview visible and reloads sourceBitmap
            // into it. Text, sticker and graffiti modes leave the preview's visibility as it was.
            case MODE_FUNCTION_FILTER:
                stickerHorizontalGroup.setVisibility(View.GONE);
                graffitiHorizontalGroup.setVisibility(View.GONE);
                filterHorizentationGroup.setVisibility(View.VISIBLE);
                textHorizontalGroup.setVisibility(View.GONE);
                adjustView.setVisibility(View.GONE);
                mMagicImageView.setVisibility(View.VISIBLE);
                mMagicImageView.setImage(sourceBitmap, ScaleType.CENTER_INSIDE);
                mMagicImageView.requestLayout();
                mIvSave.setImageResource(R.drawable.qh);
                break;
            case MODE_FUNCTION_TEXT:
                stickerHorizontalGroup.setVisibility(View.GONE);
                graffitiHorizontalGroup.setVisibility(View.GONE);
                filterHorizentationGroup.setVisibility(View.GONE);
                textHorizontalGroup.setVisibility(View.VISIBLE);
                adjustView.setVisibility(View.GONE);
                mIvSave.setImageResource(R.drawable.qk);
                break;
            case MODE_FUNCTION_STICKER:
                stickerHorizontalGroup.setVisibility(View.VISIBLE);
                graffitiHorizontalGroup.setVisibility(View.GONE);
                filterHorizentationGroup.setVisibility(View.GONE);
                textHorizontalGroup.setVisibility(View.GONE);
                adjustView.setVisibility(View.GONE);
                mIvSave.setImageResource(R.drawable.qj);
                break;
            case MODE_FUNCTION_GRAFFITI:
                stickerHorizontalGroup.setVisibility(View.GONE);
                graffitiHorizontalGroup.setVisibility(View.VISIBLE);
                filterHorizentationGroup.setVisibility(View.GONE);
                textHorizontalGroup.setVisibility(View.GONE);
                adjustView.setVisibility(View.GONE);
                mIvSave.setImageResource(R.drawable.qi);
                break;
            // Edit mode hands the current source bitmap to adjustView each time it is entered.
            case MODE_FUNCTION_EDIT:
                stickerHorizontalGroup.setVisibility(View.GONE);
                graffitiHorizontalGroup.setVisibility(View.GONE);
                filterHorizentationGroup.setVisibility(View.GONE);
                textHorizontalGroup.setVisibility(View.GONE);
                adjustView.setVisibility(View.VISIBLE);
                adjustView.setmBitmap(sourceBitmap);
                mIvSave.setImageResource(R.drawable.jn);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * In edit mode, adjustView applies its own changes, and the bottom bar stays visible because
     * the hide below belongs to the other branch.
     */
    public void commitEdits() {
        if (this.functionMode == FunctionMode.MODE_FUNCTION_EDIT) {
            adjustView.applyChanges();
        } else {
            if (functionMode == FunctionMode.MODE_FUNCTION_FILTER) {
                // The filtered result arrives asynchronously through a callback built with this
                // fragment, so the bar may hide before the bitmap is replaced.
                mMagicImageView.getFilteredBitmap(new FilterBitmapCallback(this));
            } else {
                // For text, sticker and graffiti, the overlay's composite becomes the new source
                // bitmap. Editing stops before the overlay reloads its photo from that bitmap.
                Bitmap tempBitmap = overlayView.exportBitmap();
                mMagicImageView.setImage(tempBitmap, ScaleType.CENTER_INSIDE);
                overlayView.stopEditing();
                setSourceBitmap(tempBitmap);
                overlayView.setPhotoView(tempBitmap);
            }
            mAbv.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView and onViewCreated, so the bound views already exist when the
        // popups are built and the listeners attached.
        filterHorizentationGroup.updateFilters(StickerManager.getFilters(getContext()));
        filterHorizentationGroup.setOnFilterSelectedListener(new FilterSelectedListener(this));


        stickerPopup = new StickerPopup(getContext());
        stickerHorizontalGroup.setOnItemClickListener(new StickerItemClickListener(this));
        stickerPopup.setOnStickerSelectedListener(new StickerSelectedListener(this));

        graffitiSizePopup = new FontSizePopup(getContext());
        graffitiColorPopup = new ColorPopupWindow(getContext(), FunctionMode.MODE_FUNCTION_GRAFFITI);
        graffitiHorizontalGroup.setOnGraffitiIconClcikListen(new GraffitiIconClickListener(this));
        // The picker can be absent, in which case the size popup gets no item listener.
        if (graffitiSizePopup.getPicker() != null) {
            graffitiSizePopup.getPicker().setOnItemClickListener(new SizePickerItemClickListener(this));
        }
        graffitiColorPopup.setOnColorItemClickListener(new GraffitiColorItemClickListener(this));
        graffitiHorizontalGroup.setOnGraffitiEditListener(new GraffitiEditListener(this));
        overlayView.setOnGraffitStartEditListener(new GraffitiStartEditListener(this));

        // The text and graffiti modes each get their own ColorPopupWindow, told apart by the mode
        // passed in.
        textColorPopup = new ColorPopupWindow(getContext(), FunctionMode.MODE_FUNCTION_TEXT);
        fontPopup = new FontPopupWindow(getActivity());
        textInputPopup = new InputPopupWindow(getActivity());
        textHorizontalGroup.setmTextIconClickListenner(new TextIconClickListener(this));
        textInputPopup.setOnConfirmListener(new TextInputConfirmListener(this));
        textInputPopup.addTextWatcher(new TextInputWatcher(this));
        textColorPopup.setOnColorItemClickListener(new TextColorItemClickListener(this));
        overlayView.setOnTextViewClickListner(new TextViewClickListener(this));
        fontPopup.setOnFontSelectedListener(new FontSelectedListener(this));
        overlayView.setOnGraffitStartEditListener(new TextStartEditListener(this));
        overlayView.setOnStickerEditStateChangeListener(new StickerEditStateChangeListener(this));
        mAbv.setOnBottomClickListener(new AdjustBottomClickListener(this));
        adjustView.setOnAdjustViewListener(new AdjustViewChangeListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9527 reloads stickers. presenter exists only after onViewCreated.
        if (requestCode == 9527) {
            presenter.loadStickers();
        }

        // Any RESULT_OK, including one from PhotoCropActivity with request code 100, reloads
        // adjustView and the overlay from sourceBitmap, which the crop screen has just replaced.
        if (resultCode == Activity.RESULT_OK) {
            adjustView.setmBitmap(sourceBitmap);
            overlayView.reloadPhoto();
        }
    }

    @Override
    public void onClick(View v) {
        // Back and save are ignored while the bottom adjust bar is visible.
        if (mAbv.getVisibility() != View.VISIBLE) {
            switch (v.getId()) {
                case R.id.pa:
                    // Back only shows the confirm dialog and clears abvShown; the dialog's buttons
                    // decide what follows.
                    showDialog();
                    abvShown = false;
                    break;
                case R.id.pb:
                    reset();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from the XML are not applied.
        // ButterKnife binds the fields from this view before anything below uses them.
        final View view = inflater.inflate(R.layout.cx, null);
        ButterKnife.bind(this, view);

        refreshPreview();
        initPhotoActionBar();
        initDialog();
        // The top bar is hidden unless this fragment is hosted outside CameraActivity.
        if (!(getContext() instanceof CameraActivity)){
            topbar.setVisibility(View.VISIBLE);
        }
        setFunctionMode(functionMode);

        mIvBack.setOnClickListener(this);
        mIvSave.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        // presenter is created in onViewCreated and can still be null here.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The null checks cover a view destroyed before onActivityCreated built the popups.
        // Receivers and popups are released before the superclass tears down the view.
        if (stickerHorizontalGroup != null) {
            stickerHorizontalGroup.unregisterReceiver();
        }
        if (fontPopup != null) {
            fontPopup.fontView.unregisterReceiver();
        }
        if (graffitiColorPopup != null) {
            graffitiColorPopup.release();
        }
        if (textColorPopup != null) {
            textColorPopup.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view reloads sourceBitmap, picking up a bitmap replaced while the
        // fragment was hidden.
        if (!hidden) {
            refreshPreview();
        }
    }
    /**
     * Uses layout b8 like the crop screen's exit dialog. The view is only placed in the dialog by
     * showDialog, after show.
     */
    private void initDialog() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.b8, null);
        TextView cancelButton = dialogView.findViewById(R.id.ky);
        TextView confirmButton = dialogView.findViewById(R.id.kz);
        cancelButton.setOnClickListener(new StickerDialogCancelListener(this));
        confirmButton.setOnClickListener(new StickerDialogConfirmListener(this));
        dialog = new AlertDialog.Builder(getContext()).create();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached to this view before loadStickers runs, so results can come
        // back through setStickerData.
        presenter = new StickerPresenter();
        presenter.attachView(this);
        presenter.loadStickers();
    }
}
