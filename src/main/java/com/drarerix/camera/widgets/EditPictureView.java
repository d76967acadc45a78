/*
 * Runs a photo editor inside a RelativeLayout. It inflates its layout, binds the child views, and
 * switches between filter, sticker, graffiti, text and adjust modes. The image being edited lives
 * in the static StickerFragment.sourceBitmap: loadStaticBitmap pushes it into the overlay and the
 * filter view, and applyCurrentMode replaces it after flattening overlay edits. Construction runs
 * initWithContext and then initViews, which binds views, enters filter mode, builds the back
 * dialog, starts sticker loading and finally creates the popups in initListeners. The host drives
 * resume, hideEditor and release, and receives EditAction events through the proxy given to
 * setmIProxy.
 */
package com.drarerix.camera.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seu.magicfilter.widget.EditMagicImageView;
import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;
import com.drarerix.camera.widgets.customgroup.GraffitiHorizontalGroup;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;
import com.zeus.ads.util.DensityUtil;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.tallevik.Analytics;
import org.tallevik.BackgroundHandler;
import org.tallevik.ScaleType;
import org.tallevik.TabClickProxy;
import org.tallevik.EditAction;
import org.tallevik.StickerLoader;
import org.tallevik.StickerLoadListener;
import org.tallevik.StickerManager;
import org.tallevik.ActionBarItemClickHandler;
import org.tallevik.GraffitiEditHandler;
import org.tallevik.GraffitiStartEditHandler;
import org.tallevik.TextIconClickHandler;
import org.tallevik.TextInputHandler;
import org.tallevik.TextInputStateHandler;
import org.tallevik.TextColorClickHandler;
import org.tallevik.TextViewClickHandler;
import org.tallevik.FontPopupHandler;
import org.tallevik.OverlayEditStartHandler;
import org.tallevik.StickerEditStateHandler;
import org.tallevik.DialogConfirmClickHandler;
import org.tallevik.BottomBarClickHandler;
import org.tallevik.AdjustViewHandler;
import org.tallevik.FilterApplyCallback;
import org.tallevik.SaveBitmapTask;
import org.tallevik.ImageFileObserver;
import org.tallevik.RenderOriginImageTask;
import org.tallevik.DialogCancelClickHandler;
import org.tallevik.FilterSelectedHandler;
import org.tallevik.StickerItemClickHandler;
import org.tallevik.StickerPopupHandler;
import org.tallevik.GraffitiIconClickHandler;
import org.tallevik.SizeItemClickHandler;
import org.tallevik.GraffitiColorClickHandler;
import org.tallevik.FunctionModeListener;
import org.tallevik.FunctionMode;
import org.tallevik.ColorPopupWindow;
import org.tallevik.FontSizePopup;
import org.tallevik.StickerPopup;
import org.tallevik.FontPopupWindow;
import org.tallevik.InputPopupWindow;

/**
 * Acts as click listener for the back and save buttons and as the sticker loader's listener, so
 * loaded sticker lists arrive in onStickersLoaded.
 */
public class EditPictureView extends RelativeLayout implements View.OnClickListener, StickerLoadListener {

    @BindView(R.id.p4)
    TextHorizontalGroup textHorizontalGroup;
    @BindView(R.id.p8)
    public AdjustView adjustView;
    @BindView(R.id.p3)
    public GraffitiHorizontalGroup graffitiHorizontalGroup;

    @BindView(R.id.op)
    public OverlayView overlayView;
    /**
     * Refreshed from AppConfig2 by registerSaveEvents just before saveBitmapTask is posted.
     */
    public int cacheId;
    @BindView(R.id.pa)
    ImageButton mIvBack;
    @BindView(R.id.pb)
    ImageButton mIvSave;
    @BindView(R.id.p7)
    public AdjustBottomView mAbv;
    @BindView(R.id.gw)
    public EditMagicImageView mMagicImageView;
    @BindView(R.id.p2)
    StickerHorizontalGroup stickerHorizontalGroup;
    @BindView(R.id.p5)
    FilterHorizentationGroup filterHorizentationGroup;
    @BindView(R.id.p9)
    View viewIndex;
    @BindView(R.id.p6) public PhotoActionBar mPhotoActionBar;
    @BindView(R.id.p_) public View topbar;
    /**
     * True once mAbv has been shown for the current mode; finishEditing applies the mode's changes
     * only while it is true. Mode switches, resetModeViews and the back button set it to false.
     */
    private boolean bottomBarShown;
    private View rootView;
    private Context context;
    private View dialogView;
    private AlertDialog dialog;
    /**
     * Set only in applyFunction; initActionBar makes it filter mode during construction, and it is
     * null before that.
     */
    private FunctionMode functionMode;
    /**
     * Set through setFilterName and logged by reportFilterResult when changes are applied in
     * filter mode.
     */
    private String filterName;
    private StickerPopup stickerPopup;
    private FontSizePopup fontSizePopup;
    private ColorPopupWindow graffitiColorPopup;
    private ColorPopupWindow textColorPopup;
    private InputPopupWindow inputPopup;
    private FontPopupWindow fontPopup;
    private FunctionModeListener functionChangeListener;
    /**
     * Kept as one instance so registerSaveEvents can remove it from the "saveBitmap" handler
     * before posting it again.
     */
    Runnable saveBitmapTask = new SaveBitmapTask(this);

    /**
     * Built once at class load from the external storage root plus a fixed folder;
     * stickerDirectory sits beneath it.
     */
    public static final String appDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "hiahia";
    public static final String stickerDirectory = appDirectory + File.separator + "sticker";
    TabClickProxy iProxy;
    /**
     * When true, the next onStickersLoaded restores the selected sticker and then clears the flag.
     */
    public boolean pendingStickerMode;
    StickerLoader stickerLoader;

    public EditPictureView(Context context) {
        super(context);
        initWithContext(context);
    }

    public EditPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public EditPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithContext(context);
    }

    public EditPictureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWithContext(context);
    }

    private void initViews() {
        // Inflating with a null parent drops the root's own layout attributes, so addView below
        // gives it match-parent size; RelativeLayout converts the LinearLayout params to its own
        // type.
        rootView = LayoutInflater.from(context).inflate(R.layout.cx, null);
        // Binding must come before any use of the @BindView fields; every step below touches them.
        ButterKnife.bind(this, rootView);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(rootView, viewParams);
        loadStaticBitmap();
        initActionBar();
        initDialog();
        // The top bar is forced visible only when hosted outside CameraActivity; otherwise the
        // layout's own visibility stands.
        if (!(getContext() instanceof CameraActivity)) {
            topbar.setVisibility(VISIBLE);
        }

        // Re-applies the mode that initActionBar already set, without logging an analytics event.
        selectFunction(functionMode);
        mIvBack.setOnClickListener(this);
        mIvSave.setOnClickListener(this);
        //贴图
        stickerLoader = new StickerLoader();
        stickerLoader.setListener(this);
        stickerLoader.load();
        // Running from the constructor, getTag sees only a tag from XML attributes. For example,
        // an XML tag "edit" gives 13, "camera" gives 14, and the one-argument constructor (no
        // attributes, no tag) gives -1.
        int startFrom = -1;
        if ("camera".equals(getTag())) {
            startFrom = 14;
        } else if ("edit".equals(getTag())) {
            startFrom = 13;
        }
        stickerHorizontalGroup.setStartFrom(startFrom);
        // Until this runs, fontPopup, inputPopup and the colour and size popups are null.
        initListeners();

    }


    /**
     * Only filter mode logs anything. For filterName "abc" the payload is {filter_name:"abc"}; a
     * null name is concatenated as the text null.
     */
    private void reportFilterResult() {
        if (functionMode == FunctionMode.MODE_FUNCTION_STICKER) {
            //sticker
        } else if (functionMode == FunctionMode.MODE_FUNCTION_FILTER) {
            Analytics.getInstance().logEvent("editor_filter_result", "{filter_name:\"" + filterName + "\"}");
        } else if (functionMode == FunctionMode.MODE_FUNCTION_TEXT) {
            //text
        } else if (functionMode == FunctionMode.MODE_FUNCTION_GRAFFITI) {
            //graffiti
        }
    }

    private void initDialog() {
        // The dialog below is created empty; showDialog attaches this view only after the dialog
        // is shown.
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.b8, null);
        // kz confirms and ky cancels, as in the other users of this layout.
        TextView confimText = (TextView) dialogView.findViewById(R.id.kz);
        TextView cancelText = (TextView) dialogView.findViewById(R.id.ky);
        confimText.setOnClickListener(new DialogConfirmClickHandler(this));
        cancelText.setOnClickListener(new DialogCancelClickHandler(this));
        dialog = new AlertDialog.Builder(getContext(), R.style.l8).create();
    }

    private void loadStaticBitmap() {
        // Does nothing when the shared bitmap is missing or recycled, or when overlayView isn't
        // bound. Otherwise both views receive the same Bitmap instance.
        if (StickerFragment.sourceBitmap != null && !StickerFragment.sourceBitmap.isRecycled()) {
            if (overlayView != null) {
                overlayView.setPhotoView(StickerFragment.sourceBitmap);
                mMagicImageView.setImage(StickerFragment.sourceBitmap, ScaleType.CENTER_INSIDE);
            }

        }
    }


    private void initActionBar() {
        mPhotoActionBar.setOnBottomActionBarItemClick(new ActionBarItemClickHandler(this));
        // Goes through changeFunction, so construction logs "editor_filter" once and sets
        // functionMode before initViews calls selectFunction.
        changeFunction(FunctionMode.MODE_FUNCTION_FILTER);

    }


    /**
     * Discards uncommitted work for the current mode, then makes the overlay visible and hides the
     * bottom bar. functionMode must be non-null here, because a switch on a null enum throws
     * NullPointerException.
     */
    private void resetModeViews() {
        switch (functionMode) {
            case MODE_FUNCTION_EDIT:
                adjustView.reset();
                // Edit mode drops unapplied adjustments by resetting adjustView and reloading the
                // overlay from the shared bitmap.
                overlayView.setPhotoView(StickerFragment.sourceBitmap);
                break;
            case MODE_FUNCTION_FILTER:
                filterHorizentationGroup.refresh();
                break;
            case MODE_FUNCTION_STICKER:
                stickerHorizontalGroup.refreshAdapter();
                // falls through: sticker mode also stops overlay editing
            case MODE_FUNCTION_GRAFFITI:
            case MODE_FUNCTION_TEXT:
                overlayView.stopEditing();
                break;
            default:
                break;
        }
        if (overlayView.getVisibility() == GONE) {
            overlayView.setVisibility(View.VISIBLE);
        }
        bottomBarShown = false;
        mAbv.setVisibility(View.GONE);
    }


    /**
     * Edit mode only applies the adjust view: nothing is logged and the bottom bar is not hidden.
     * Filter mode applies through a callback. Other modes flatten the overlay into a bitmap.
     */
    public void applyCurrentMode() {
        if (functionMode == FunctionMode.MODE_FUNCTION_EDIT) {
            adjustView.applyChanges();
        } else {
            if (functionMode == FunctionMode.MODE_FUNCTION_FILTER) {
                mMagicImageView.getFilteredBitmap(new FilterApplyCallback(this));
            } else {
                // The overlay is flattened before its stickers are removed so they are part of the
                // bitmap. That bitmap then becomes the shared source, the filter view's image and
                // the overlay's new base photo.
                Bitmap bitmap = overlayView.exportBitmap();
                mMagicImageView.setImage(bitmap, ScaleType.CENTER_INSIDE);
                overlayView.stopEditing();
                overlayView.getStickerView().removeAllStickers();
                setStaticBitmap(bitmap);
                overlayView.setPhotoView(bitmap);
            }
            // Reached for filter, sticker, graffiti and text modes, but reportFilterResult logs
            // only in filter mode.
            reportFilterResult();
            mAbv.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the bottom bar first. With a usable shared bitmap it reloads it and returns to filter
     * mode, which logs "editor_filter". It then shows the views, resumes the image view, clears
     * overlay editing and reloads fonts, stickers and colours.
     */
    public void resume() {
        if (mAbv.getVisibility() == View.VISIBLE) {
            mAbv.setVisibility(View.GONE);
        }
        if (StickerFragment.sourceBitmap != null && !StickerFragment.sourceBitmap.isRecycled()) {
            loadStaticBitmap();
            changeFunction(FunctionMode.MODE_FUNCTION_FILTER);
        }
        showMagicImage();
        setVisibility(VISIBLE);
        mMagicImageView.onResume();
        overlayView.clearEditing();
        refreshViews();
    }

    public void showMagicImage() {
        mMagicImageView.setVisibility(VISIBLE);
    }

    /**
     * Differs from changeFunction only in skipping the analytics event; applyFunction still
     * updates both bars through setFunctionType.
     */
    public void selectFunction(FunctionMode mode) {
        applyFunction(mode, false);

    }

    /**
     * Commits pending changes only when the bottom bar was shown, then queues the save. The flag
     * is cleared last, after applyCurrentMode has read the mode.
     */
    public void finishEditing() {
        if (bottomBarShown) {
            applyCurrentMode();
        }
        registerSaveEvents();
        bottomBarShown = false;
    }

    /**
     * Each step is null-checked, so this can run before initListeners has created the popups.
     */
    public void release() {
        if (stickerLoader != null) {
            stickerLoader.release();
        }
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
    }


    /**
     * With a usable shared bitmap, it signals EDITSAVESTART and renders on the "renderOriginImage"
     * background handler. Otherwise it sends EDITSAVEFINISH at once, so the proxy still gets a
     * finish event when there is nothing to render.
     */
    public void saveEditedImage() {
        if (StickerFragment.sourceBitmap != null && !StickerFragment.sourceBitmap.isRecycled()) {
            dispatchEditEvent(EditAction.EDITSAVESTART);
            BackgroundHandler.get("renderOriginImage")
                    .post(new RenderOriginImageTask(this));
        } else {
            dispatchEditEvent(EditAction.EDITSAVEFINISH);
        }
    }

    private void registerSaveEvents() {
        cacheId = AppConfig2.getInstance().getCacheId();
        BackgroundHandler.get("saveBitmap")
                .remove(saveBitmapTask);
        BackgroundHandler.get("saveBitmap")
                .post(saveBitmapTask);
    }

    /**
     * The popups are null until initListeners runs, so each refresh is guarded.
     */
    public void refreshViews() {
        if (fontPopup != null) {
            fontPopup.fontView.loadFonts();
        }
        if (stickerHorizontalGroup != null) {
            if (stickerLoader != null) {
                stickerLoader.load();
            }
        }
        if (textColorPopup != null) {
            textColorPopup.refresh();
        }
        if (graffitiColorPopup != null) {
            graffitiColorPopup.refresh();
        }
    }

    void hideMagicImage() {
        mMagicImageView.setVisibility(GONE);
    }

    /**
     * The context is stored before initViews because inflation and popup creation read it.
     */
    void initWithContext(Context context) {
        this.context = context;
        initViews();
        // Runs after initViews, so it overrides the VISIBLE that filter mode set there. INVISIBLE
        // keeps the view's layout space, and resume or a later switch to filter mode shows it
        // again.
        mMagicImageView.setVisibility(INVISIBLE);
    }

    @Override
    public void onStickersLoaded(List<StickerItem> items) {
        stickerHorizontalGroup.setData(items);
        if (pendingStickerMode) {
            updateMode(FunctionMode.MODE_FUNCTION_STICKER);
            pendingStickerMode = false;
        }

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    /**
     * A no-op until setmIProxy has supplied a proxy.
     */
    public void dispatchEditEvent(EditAction action) {
        if (iProxy != null) {
            iProxy.onEditAction(action);
        }
    }

    /**
     * Only sticker and text modes have a restore step. Text mode needs fontPopup, which
     * initListeners creates.
     */
    public void updateMode(FunctionMode mode) {
        switch (mode) {
            case MODE_FUNCTION_STICKER:
                stickerHorizontalGroup.restoreSelectedSticker();
                break;
            case MODE_FUNCTION_TEXT:
                fontPopup.fontView.restoreSelection();
                break;
        }
    }


    /**
     * Sets the bars' type here and again inside applyFunction; mPhotoActionBar is used here
     * without a null check.
     */
    public void changeFunction(FunctionMode mode) {
        if (mAbv != null) {
            mAbv.setFunctionType(mode);
        }
        mPhotoActionBar.setFunctionType(mode);
        applyFunction(mode, true);

    }

    /**
     * Switches the editor to the given function mode.
     *
     * @param mode   the mode to show
     * @param report whether the switch is logged
     */
    public void applyFunction(FunctionMode mode, boolean report) {
        // The listener is told and functionMode is stored even for a null mode or an unbound
        // overlay; in those cases the early return leaves every view unchanged.
        if (functionChangeListener != null) {
            functionChangeListener.onModeChanged(mode);
        }
        functionMode = mode;
        if (mode == null || overlayView == null) {
            return;
        }
        setFunctionType(mode);
        overlayView.setFunctionMode(mode);
        // Only the flag is cleared; mAbv's visibility is left as it is.
        bottomBarShown = false;
        // Each case shows exactly one tool panel and hides the other four. For example, TEXT shows
        // textHorizontalGroup and hides the sticker, graffiti and filter groups and adjustView.
        switch (mode) {
            case MODE_FUNCTION_STICKER:
                if (report) {
                    Analytics.getInstance().logEvent("editor_sticker", "");
                }
                stickerHorizontalGroup.setVisibility(VISIBLE);
                graffitiHorizontalGroup.setVisibility(GONE);
                filterHorizentationGroup.setVisibility(GONE);
                textHorizontalGroup.setVisibility(GONE);
                adjustView.setVisibility(GONE);
                hideMagicImage();
                break;
            case MODE_FUNCTION_FILTER:
                if (report) {
                    Analytics.getInstance().logEvent("editor_filter", "");
                }
                stickerHorizontalGroup.setVisibility(GONE);
                graffitiHorizontalGroup.setVisibility(GONE);
                filterHorizentationGroup.setVisibility(VISIBLE);
                textHorizontalGroup.setVisibility(GONE);
                adjustView.setVisibility(GONE);
                showMagicImage();
                // Re-sets the image view to the shared bitmap, replacing any filtered preview it
                // showed before.
                if (StickerFragment.sourceBitmap != null) {
                    mMagicImageView.setImage(StickerFragment.sourceBitmap, ScaleType.CENTER_INSIDE);
                }
                mMagicImageView.requestLayout();
                break;
            case MODE_FUNCTION_EDIT:
                if (report) {
                    Analytics.getInstance().logEvent("editor_adjust", "");
                }
                stickerHorizontalGroup.setVisibility(GONE);
                graffitiHorizontalGroup.setVisibility(GONE);
                filterHorizentationGroup.setVisibility(GONE);
                textHorizontalGroup.setVisibility(GONE);
                adjustView.setVisibility(VISIBLE);
                hideMagicImage();
                // Passes the shared bitmap as it is, which may be null or already replaced by an
                // earlier applyCurrentMode.
                adjustView.setmBitmap(StickerFragment.sourceBitmap);

                break;
            case MODE_FUNCTION_GRAFFITI:
                if (report) {
                    Analytics.getInstance().logEvent("editor_doodle", "");
                }
                stickerHorizontalGroup.setVisibility(GONE);
                graffitiHorizontalGroup.setVisibility(VISIBLE);
                filterHorizentationGroup.setVisibility(GONE);
                textHorizontalGroup.setVisibility(GONE);
                adjustView.setVisibility(GONE);
                hideMagicImage();
                break;
            case MODE_FUNCTION_TEXT:
                if (report) {
                    Analytics.getInstance().logEvent("editor_text", "");
                }
                stickerHorizontalGroup.setVisibility(GONE);
                graffitiHorizontalGroup.setVisibility(GONE);
                filterHorizentationGroup.setVisibility(GONE);
                textHorizontalGroup.setVisibility(VISIBLE);
                adjustView.setVisibility(GONE);
                hideMagicImage();
                // The new text sticker takes the font last applied in the font store.
                updateMode(mode);
                break;
        }
    }


    /**
     * Returns true only for codes 9527 and 100. Codes 16 and 17 refresh the font popup but are
     * reported as unhandled. (Not named onActivityResult: View has a hidden void method of that
     * name.)
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        if (requestCode == 16 || requestCode == 17) {
            resumeFontPopup();
        }

        // Code 9527 reloads stickers whatever the result code. Code 100 counts as handled even
        // when cancelled: RESULT_CANCELED returns true without reloading the photo.
        if (requestCode == 9527) {
            stickerLoader.load();
            handled = true;
        } else if (100 == requestCode) {
            handled = true;
            if (resultCode == Activity.RESULT_OK) {
                adjustView.setmBitmap(StickerFragment.sourceBitmap);
                overlayView.reloadPhoto();
            }
        }
        return handled;
    }


    public TabClickProxy getmIProxy() {
        return iProxy;
    }

    /**
     * Must run after view binding, since every line uses bound views. Each handler receives this
     * view.
     */
    public void initListeners() {
        filterHorizentationGroup.updateFilters(StickerManager.getFilters(getContext()));
        filterHorizentationGroup.setOnFilterSelectedListener(new FilterSelectedHandler(this));
        stickerPopup = new StickerPopup(getContext());
        stickerHorizontalGroup.setOnItemClickListener(new StickerItemClickHandler(this));
        stickerPopup.setOnStickerSelectedListener(new StickerPopupHandler(this));


        fontSizePopup = new FontSizePopup(getContext());
        graffitiColorPopup = new ColorPopupWindow(getContext(), FunctionMode.MODE_FUNCTION_GRAFFITI);
        graffitiHorizontalGroup.setOnGraffitiIconClcikListen(new GraffitiIconClickHandler(this));
        // The size picker may be absent, and then no size listener is attached.
        if (fontSizePopup.getPicker() != null) {
            fontSizePopup.getPicker().setOnItemClickListener(new SizeItemClickHandler(this));
        }
        graffitiColorPopup.setOnColorItemClickListener(new GraffitiColorClickHandler(this));
        graffitiHorizontalGroup.setOnGraffitiEditListener(new GraffitiEditHandler(this));
        // The same overlay setter is called again further down with OverlayEditStartHandler; that
        // later call comes last.
        overlayView.setOnGraffitStartEditListener(new GraffitiStartEditHandler(this));
        textColorPopup = new ColorPopupWindow(getContext(), FunctionMode.MODE_FUNCTION_TEXT);


        fontPopup = new FontPopupWindow(getContext());
        inputPopup = new InputPopupWindow(getContext());
        textHorizontalGroup.setmTextIconClickListenner(new TextIconClickHandler(this));
        inputPopup.setOnConfirmListener(new TextInputHandler(this));
        inputPopup.addTextWatcher(new TextInputStateHandler(this));

        textColorPopup.setOnColorItemClickListener(new TextColorClickHandler(this));
        overlayView.setOnTextViewClickListner(new TextViewClickHandler(this));
        fontPopup.setOnFontSelectedListener(new FontPopupHandler(this));


        overlayView.setOnGraffitStartEditListener(new OverlayEditStartHandler(this));
        overlayView.setOnStickerEditStateChangeListener(new StickerEditStateHandler(this));
        mAbv.setOnBottomClickListener(new BottomBarClickHandler(this));
        adjustView.setOnAdjustViewListener(new AdjustViewHandler(this));

    }

    @Override
    public void onClick(View v) {
        // While the bottom bar is visible, both the back and save buttons do nothing.
        if (mAbv.getVisibility() == VISIBLE) {
            return;
        }
        switch (v.getId()) {
            case R.id.pb: {
                finishEditing();
                break;
            }
            case R.id.pa: {
                showDialog();
                // Clearing the flag means a later save through finishEditing won't apply the
                // current mode's pending changes.
                bottomBarShown = false;
                break;
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While this view is visible it consumes every touch, so events don't fall through to
        // views behind it. Otherwise it returns the superclass result.
        boolean triggered = super.onTouchEvent(event);
        return getVisibility() == VISIBLE || triggered;
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Becomes invisible first, then discards the current mode's unsaved work and pauses the image
     * view. resume undoes this.
     */
    public void hideEditor() {
        setVisibility(INVISIBLE);
        resetModeViews();
        mMagicImageView.onPause();
        hideMagicImage();
    }

    public void setFunctionChangeListener(FunctionModeListener functionChangeListener) {
        this.functionChangeListener = functionChangeListener;
    }

    /**
     * Passes the function type to the bottom bar and the action bar.
     *
     * @param functionType
     */
    public void setFunctionType(FunctionMode functionType) {
        if (mAbv != null) {
            mAbv.setFunctionType(functionType);
        }
        if (mPhotoActionBar != null) {
            mPhotoActionBar.setFunctionType(functionType);
        }
    }

    public void setmIProxy(TabClickProxy proxy) {
        iProxy = proxy;
    }


    /**
     * These static accessors read the private fields directly, so the popup getters return null
     * before initListeners runs.
     */
    public static InputPopupWindow getInputPopup(EditPictureView editPictureView) {
        return editPictureView.inputPopup;
    }

    public static ColorPopupWindow getTextColorPopup(EditPictureView editPictureView) {
        return editPictureView.textColorPopup;

    }

    public static ColorPopupWindow getGraffitiColorPopup(EditPictureView editPictureView) {
        return editPictureView.graffitiColorPopup;
    }

    public static AlertDialog getDialog(EditPictureView editPictureView) {
        return editPictureView.dialog;
    }

    /**
     * The content view and width are set after show(). The width is 340 dp converted to pixels.
     */
    public void showDialog() {
        dialog.show();
        dialog.setContentView(dialogView);
        // getWindow is read after show, and the width is replaced with 340 dp in pixels; for
        // example, 1020 px at density 3.
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = DensityUtil.dpToPxInt(340.0F, context);
        dialog.getWindow().setAttributes(p);

    }

    public static Context getViewContext(EditPictureView editPictureView) {
        return editPictureView.context;
    }

    public void resumeEffects() {
        if (stickerLoader != null) {
            stickerLoader.load();
        }
    }

    public static FontSizePopup getFontSizePopup(EditPictureView editPictureView) {
        return editPictureView.fontSizePopup;
    }

    public static StickerPopup getStickerPopup(EditPictureView editPictureView) {
        return editPictureView.stickerPopup;
    }

    /**
     * Shows the bottom bar if it is not shown yet.
     */
    private void showBottomBar() {
        if (!bottomBarShown) {
            mAbv.setVisibility(View.VISIBLE);
            bottomBarShown = true;
        }
    }

    public static FontPopupWindow getFontPopup(EditPictureView editPictureView) {
        return editPictureView.fontPopup;
    }

    public static void refreshFunctionView(EditPictureView editPictureView) {
        editPictureView.resetModeViews();
    }

    /**
     * Requires fontPopup, so it must run after initListeners; handleActivityResult calls it for
     * request codes 16 and 17.
     */
    public void resumeFontPopup() {
        if (fontPopup.fontView != null) {
            fontPopup.fontView.loadFonts();
        }
    }


    public static void loadImageFileOf(EditPictureView editPictureView, File file) {
        editPictureView.decodeImageFile(file);
    }


    /**
     * The file is emitted on an io-scheduler thread, and ImageFileObserver receives it on the
     * Android main thread.
     */
    private void decodeImageFile(File file) {
        Observable.just(file).subscribeOn(Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImageFileObserver(this));
    }

    /**
     * Sets only the flag and returns the assigned value; mAbv's visibility doesn't change.
     */
    public static boolean setBottomBarShown(EditPictureView editPictureView, boolean b) {
        return editPictureView.bottomBarShown = b;
    }

    public static String setFilterName(EditPictureView editPictureView, String mFilterName) {
        return editPictureView.filterName = mFilterName;
    }

    public static void showBottomBarOf(EditPictureView editPictureView) {
        editPictureView.showBottomBar();
    }

    /**
     * Writes the shared static bitmap that loadStaticBitmap, resume and applyFunction read, and
     * that every EditPictureView instance sees. The previous bitmap is left to its other holders.
     */
    public static void setStaticBitmap(Bitmap bitmap) {
        StickerFragment.sourceBitmap = bitmap;
    }
}
