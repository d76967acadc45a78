/*
 * Hosts the live camera preview together with a focus indicator, a bottom control bar and a
 * sticker overlay, and wires each control to a listener object that receives this fragment.
 * onCreateView binds the views and calls initCamera. onViewCreated attaches the bar's listeners
 * and starts orientation sensing. onResume and onPause forward to both the preview view and the
 * shared CameraManager. A handler and a local broadcast receiver also hold this fragment, and
 * onDestroy disables the orientation listener, clears pending handler work and unregisters the
 * receiver.
 */
package com.drarerix.camera.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seu.magicfilter.widget.MagicCameraView;
import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.FocusView;
import com.drarerix.camera.widgets.OverlayView;

import org.tallevik.Analytics;
import org.tallevik.CommonUtil;
import org.tallevik.CameraManager;
import org.tallevik.FilterFactory;
import org.tallevik.FilterType;
import org.tallevik.OverlayUtils;
import org.tallevik.BaseFragment;
import org.tallevik.CameraFragmentHandler;
import org.tallevik.FlashClickListener;
import org.tallevik.SwitchCameraClickListener;
import org.tallevik.FocusChangeListener;
import org.tallevik.ShootClickListener;
import org.tallevik.FilterSelectedListener;
import org.tallevik.AlbumClickListener;
import org.tallevik.CameraStickerSelectListener;
import org.tallevik.OverlayRefreshRunnable;
import org.tallevik.TakePictureCallback;
import org.tallevik.ViewUpdateReceiver;
import org.tallevik.CameraOpenListener;
import org.tallevik.CameraPrepareCallback;
import org.tallevik.CameraFragmentPrepareListener;
import org.tallevik.FocusResetSwitchCallback;
import org.tallevik.FocusRunnable;
import org.tallevik.PermissionDialogCallback;
import org.tallevik.FilterItemClickListener;
import org.tallevik.OrientationListener;
import org.tallevik.CameraListener;
import org.tallevik.DimenUtil;
import org.tallevik.PermissionDialog;
import org.tallevik.DialogBuilder;
import org.tallevik.FunctionMode;
import org.tallevik.FilterItem;

public class CameraFragment extends BaseFragment {
    @BindView(R.id.on)
    public MagicCameraView mMagicCameraView;
    @BindView(R.id.oo)
    public FocusView mFocusView;
    @BindView(R.id.oq)
    public CameraBottomBar mCameraBottomBar;
    @BindView(R.id.op)
    public OverlayView overlayView;
    private CameraManager cameraManager;

    /**
     * Passed to OverlayUtils and overlayView when stickers are redrawn. It is not assigned in this
     * class, so its value comes from outside.
     */
    public int displayRotation;
    /**
     * Runs delayed focus work. It is cleared in onDestroy so that no FocusRunnable fires after the
     * fragment is destroyed.
     */
    private Handler handler = new CameraFragmentHandler(this);
    private OrientationListener orientationListener;
    /**
     * Registered in onCreate for the "action_update_view" local broadcast and unregistered in
     * onDestroy, so it stays active for the whole fragment lifetime.
     */
    BroadcastReceiver viewUpdateReceiver = new ViewUpdateReceiver(this);

    /**
     * null means no focus point is remembered, so focusAtCenter falls back to a computed center
     * square.
     */
    public Rect focusRect = null;
    /**
     * takePicture sets this to true and uses it to refuse further shots. Nothing in this class
     * sets it back to false, so another holder of the fragment must do that before the next shot
     * is accepted.
     */
    public boolean shooting = false;


    CameraListener cameraListener;




    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }


    /**
     * The null check makes the call harmless when the bar is not bound.
     */
    public void setBottomBarEnabled(boolean enabled) {
        if (mCameraBottomBar != null) {
            mCameraBottomBar.setButtonsEnabled(enabled);
        }

    }


    public void onCameraStart() {

    }

    /**
     * Back presses and outside touches are disabled, so the dialog closes only when it is
     * dismissed in code, for example from its callback.
     */
    public void showDialog() {
        PermissionDialogCallback permissionDialogCallback = new PermissionDialogCallback(this);
        PermissionDialog dialog = new DialogBuilder().setCallback(permissionDialogCallback).setMessage(getString(R.string.gp)).build(getActivity());

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Must run after view binding because it dereferences mMagicCameraView. It registers the
     * prepare callback on the shared CameraManager and the prepare and switch listeners on the
     * view.
     */
    void initCamera() {
        cameraManager = CameraManager.getInstance(getContext());
        cameraManager.setCallback(new CameraPrepareCallback(this));
        mMagicCameraView.setOnCameraPrepareListener(new CameraFragmentPrepareListener(this));
        mMagicCameraView.setSwitchCameraCallBack(new FocusResetSwitchCallback(this));
    }

    public void stopPreview() {
        mMagicCameraView.stopPreview();
    }

    //聚焦处理
    public void focusAtCenter() {
        //未聚焦，中间
        if (focusRect == null) {
            // With no stored rect, focuses on a square 75 dp wide. On a screen 1080 px wide with
            // density 3, halfSize is 225 / 2 = 112, giving Rect(428, 428, 652, 652). The y
            // coordinate is also width / 2, which centers the square in a width-by-width area that
            // starts at the top of the screen.
            int width = CommonUtil.getScreenWidth(AppConfig2.getInstance());
            Point center = new Point(width / 2, width / 2);
            int halfSize = (int) (75 * getContext().getResources().getDisplayMetrics().density) / 2;
            Rect rect = new Rect(center.x - halfSize, center.y - halfSize,
                    center.x + halfSize, halfSize + center.y);
            focusAt(rect, false);

        } else {//已聚焦
            // A remembered rect is reused with animation, which delays the focus by 300 ms.
            focusAt(focusRect, true);
        }

    }


    //聚焦处理
    public void focusAt(Rect focusRect, boolean showAnim) {
        // Focus is applied through the handler rather than directly: 300 ms later when animating,
        // otherwise on the next pass of the message loop. The runnable holds the rect passed in,
        // not the field.
        long delayTime = showAnim ? 300 : 0;
        handler.postDelayed(new FocusRunnable(this, focusRect), delayTime);
    }

    public void updateStickerRotation() {
        // Adds the display rotation to the camera rotation. OverlayUtils then picks the final
        // degree, which also depends on whether the front camera is active.
        float cameraRotation = mMagicCameraView.getCamerRotation() + DimenUtil.getDisplayRotation(getActivity());
        int finalDegree = OverlayUtils.getFinalDegree(mMagicCameraView.isFrontCamera(), cameraRotation
                , displayRotation);
        // Runs only when StickerFragment holds a source bitmap. The rotated bitmap replaces the
        // shared static reference, stickers are drawn onto it, editing stops, and the overlay
        // refresh is posted to the UI thread.
        if (StickerFragment.sourceBitmap != null) {
            StickerFragment.sourceBitmap = OverlayUtils.rotateBitmap(finalDegree, StickerFragment.sourceBitmap);
            overlayView.drawStickersOnBitmap(StickerFragment.sourceBitmap, displayRotation);
            overlayView.stopEditing();
            getActivity().runOnUiThread(new OverlayRefreshRunnable(this));
        }
    }

    //方向监听
    public void startOrientationListener() {

        // The listener is created at the normal sensor rate but enabled only if the device can
        // detect orientation. It is assigned either way, so onDestroy can still call disable on
        // it.
        orientationListener = new OrientationListener(this, getContext(), SensorManager.SENSOR_DELAY_NORMAL);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }
    /**
     * The early return makes repeated taps no-ops while a shot is in progress. The sticker source
     * bitmap is recycled before capture, and previousFilter is handed to the TakePictureCallback.
     */
    public void takePicture(int previousFilter) {
        if (shooting) {
            return;
        }
        Analytics.getInstance().logEvent("home_shoot", "0");
        shooting = true;
        StickerFragment.recycleSourceBitmap();
        mMagicCameraView.takePicture(new TakePictureCallback(this, previousFilter));
    }


    /**
     * The bar reset is skipped when the bar is unbound, but the preview filter is reset in either
     * case.
     */
    public void resetBottomBar() {
        if (mCameraBottomBar != null) {
            mCameraBottomBar.resetState();
            mCameraBottomBar.setUpFilterGroup(true);
            mCameraBottomBar.resetPanels();
        }
        resetFilter();
    }

    /**
     * These static accessors give code outside the class read access to private fields of a given
     * fragment.
     */
    public static OrientationListener getOrientationListener(CameraFragment cameraFragment) {
        return cameraFragment.orientationListener;
    }

    public static Handler getHandler(CameraFragment cameraFragment) {
        return cameraFragment.handler;
    }

    private void cleanUp() {

    }

    public static void cleanUpFragment(CameraFragment cameraFragment) {
        cameraFragment.cleanUp();
    }

    public static CameraManager getCameraManager(CameraFragment cameraFragment) {
        return cameraFragment.cameraManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9527 triggers a filter refresh. Other results need no handling here.
        if (requestCode == 9527) {
            if (mCameraBottomBar != null) {
                mCameraBottomBar.refreshFilters();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the receiver also stays registered while no
        // view exists.
        IntentFilter filter = new IntentFilter("action_update_view");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(viewUpdateReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the container's layout params are not
        // applied. Binding must happen before the following lines, which dereference the bound
        // views.
        View view = inflater.inflate(R.layout.cr, null);
        ButterKnife.bind(this, view);

        mMagicCameraView.setmCameraOpenListener(new CameraOpenListener(this));
        mCameraBottomBar.setmProxy(getProxy());
        initCamera();
        return view;
    }

    @Override
    public void onDestroy() {
        // Relies on onViewCreated having run, because that is where orientationListener is
        // created.
        orientationListener.disable();
        // Passing null removes every pending callback and message, including delayed
        // FocusRunnables.
        handler.removeCallbacksAndMessages(null);
        if (mCameraBottomBar != null) {
            mCameraBottomBar.release();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(viewUpdateReceiver);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only hiding resets the bar and the filter, so the camera has no filter the next time it
        // is shown.
        if (hidden) {
            resetBottomBar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view and the shared manager are paused and resumed together, in the same order on
        // both paths.
        mMagicCameraView.onPause();
        cameraManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMagicCameraView.onResume();
        cameraManager.resume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filters are loaded before the filter list receives its click listener. The overlay is
        // then put into sticker mode with conversion turned off.
        mCameraBottomBar.refreshFilters();

        overlayView.setFunctionMode(FunctionMode.MODE_FUNCTION_STICKER);
        overlayView.setCanConvert(false);

        //滤镜选择
        mCameraBottomBar.filterListView.setOnItemClickListener(new FilterItemClickListener(this));
        //闪光灯控制
        mCameraBottomBar.flashButton.setOnClickListener(new FlashClickListener(this));
        //相机翻转
        mCameraBottomBar.switchCameraButton.setOnClickListener(new SwitchCameraClickListener(this));
        //聚焦
        mFocusView.setOnFocusChangeListener(new FocusChangeListener(this));
        //拍照
        mCameraBottomBar.shootButton.setOnClickListener(new ShootClickListener(this));
        //滤镜切换
        mCameraBottomBar.filterSelector.setOnFilterSelectedListener(new FilterSelectedListener(this));
        //相册
        mCameraBottomBar.albumButton.setOnClickListener(new AlbumClickListener(this));
        mCameraBottomBar.stickerPanel.setOnStickerSelectedListener(new CameraStickerSelectListener(this));

        // Started last, after every listener is attached.
        startOrientationListener();

    }

    public void updateFlashIcon() {
        // Works from the value returned by nextFlashMode. 6 and 5 each map to their own icon, and
        // any other value maps to the third icon. The same value is logged as a string.
        int mode = mMagicCameraView.nextFlashMode();
        int drawableId;
        if (mode == 6) {
            drawableId = R.drawable.kk;
        } else if (mode == 5) {
            drawableId = R.drawable.km;
        } else {
            drawableId = R.drawable.kl;
        }
        mCameraBottomBar.flashButton.setImageDrawable(getResources().getDrawable(drawableId));
        Analytics.getInstance().logEvent("home_flash", "" + mode);
    }

    public void resetFilter() {
        // The FilterType.NULL item is built only for its filter type; its drawable, label and flag
        // are not used here. The preview update is skipped when the view is not bound.
        FilterItem filterItem = new FilterItem(FilterType.NULL, R.drawable.m0,
                "None", true);
        if (mMagicCameraView != null) {
            mMagicCameraView.setFilter(FilterFactory.createFilter(filterItem.filter));
        }
    }
}
