/*
 * Hosts a two-page camera screen, where page 0 is a CameraFragment, with a picture editor laid
 * over it. It switches between a main mode, where the tab bar shows, and an edit mode, where the
 * edit bar and the top back and OK buttons show. Edit events reach onEditAction from the editor,
 * the tab layout and the click and page listeners, all of which get this activity in onCreate.
 * Back presses, activity results and new intents go first to the editor when it is visible or
 * takes them, then to the pager or page 0. The adapter built in onCreate is the shared state that
 * every later path reads page 0 from.
 */
package com.drarerix.camera.activity.filterable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.MainTabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.tallevik.BackPressHandler;
import org.tallevik.ForwardingActivity;
import org.tallevik.CameraActivityListener;
import org.tallevik.HomeTabClickListener;
import org.tallevik.MallTabClickListener;
import org.tallevik.TopBackClickListener;
import org.tallevik.TopSaveClickListener;
import org.tallevik.CameraPageChangeListener;
import org.tallevik.CameraLoadingRunnable;
import org.tallevik.CameraFinishCallback;
import org.tallevik.CameraPagerAdapter;
import org.tallevik.AdManager;
import org.tallevik.TabClickProxy;
import org.tallevik.EditAction;
import org.tallevik.CameraListener;

/**
 * Passed as the proxy to the tab layout and editor, so their actions come back into onEditAction.
 */
public class CameraActivity extends ForwardingActivity implements TabClickProxy, CameraListener {

    @BindView(R.id.gd)
    public ViewPager mViewPager;
    @BindView(R.id.gc)
    public MainTabLayout mainTabLayout;
    @BindView(R.id.ge)
    public EditPictureView editPictureView;
    @BindView(R.id.gf)
    public CameraLoadingView cameraLoadingView;
    @BindView(R.id.gg)
    RelativeLayout rlEdit;
    @BindView(R.id.gi)
    ImageView mIvOk;
    @BindView(R.id.gh)
    ImageButton mIvBack;
    /**
     * Built once in onCreate; every use casts page 0 to CameraFragment.
     */
    public CameraPagerAdapter pagerAdapter;
    /**
     * Both are set once in onCreate. dateText is that moment as a four-digit year, month and day
     * joined by hyphens, in the default time zone.
     */
    public Date date;
    public String dateText;

    public static void start(Context context) {
        // Status -1 is treated by onNewIntent like any value other than 3 and 14: it returns to
        // main mode.
        start(context, -1);
    }

    public static void start(Context context, int status) {
        Intent intent = new Intent(context, CameraActivity.class);
        // Only onNewIntent reads status; onCreate ignores it.
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    public void onEditAction(EditAction event) {
        switch (event) {
            case SHOWEDITFRAGMENT:
                showEditMode();
                break;
            case TOPSAVE:
                // TOPSAVE and TOPBACK do nothing unless the editor is on screen, so a top-bar
                // event in main mode has no effect.
                if (editPictureView.getVisibility() == View.VISIBLE) {
                    editPictureView.finishEditing();
                }
                break;
            case TOPBACK:
                if (editPictureView.getVisibility() == View.VISIBLE) {
                    editPictureView.showDialog();
                }
                break;
            case BACKTOHOME:
                // Returns to main mode before freeing the sticker source bitmap.
                showMainMode();
                StickerFragment.recycleSourceBitmap();
                break;
            case EDITSAVEFINISH:
                cameraLoadingView.stopLoading();
                break;
            case EDITSVAEFINISH: {
                cameraLoadingView.stopLoading();
                // Unlike EDITSAVEFINISH, this case also posts CameraLoadingRunnable on the loading
                // view to run 300 ms later.
                cameraLoadingView.postDelayed(new CameraLoadingRunnable(this), 300);
                break;
            }
            case DRAWPHOTE:
            case ANIMATIONEND: {
                if (cameraLoadingView != null) {
                    cameraLoadingView.stopLoading();
                }
                // getItem(0) is cast to CameraFragment and may yield null, so each use checks
                // it.
                CameraFragment cameraFragment = (CameraFragment) pagerAdapter.getItem(0);
                if (cameraFragment != null) {
                    cameraFragment.updateStickerRotation();
                }
                break;
            }
        }
    }

    /**
     * Resumes the editor and calls saveEditedImage before swapping the bars, then tells page 0
     * through onCameraStart.
     */
    void showEditMode() {
        editPictureView.resume();
        editPictureView.saveEditedImage();
        // GONE takes the tab bar out of layout, while showMainMode hides the edit controls with
        // INVISIBLE, which keeps their space.
        mainTabLayout.setVisibility(View.GONE);
        rlEdit.setVisibility(View.VISIBLE);
        mIvBack.setVisibility(View.VISIBLE);
        mIvOk.setVisibility(View.VISIBLE);
        CameraFragment cameraFragment = (CameraFragment) pagerAdapter.getItem(0);
        if (cameraFragment != null) {
            cameraFragment.onCameraStart();
        }
    }

    /**
     * Runs from onCreate and at the end of onNewIntent, so each launch and each delivered intent
     * reloads the ad.
     */
    public void handleIntent(Intent intent) {
        //重新加载激励广告
        AdManager.peekInstance().reloadRewardAd();

    }

    /**
     * Undoes showEditMode. It also stops the loading view so it does not stay up over the main
     * screen.
     */
    void showMainMode() {
        editPictureView.hideEditor();
        cameraLoadingView.stopLoading();
        mainTabLayout.setVisibility(View.VISIBLE);
        rlEdit.setVisibility(View.INVISIBLE);
        mIvBack.setVisibility(View.INVISIBLE);
        mIvOk.setVisibility(View.INVISIBLE);
        CameraFragment cameraFragment = (CameraFragment) pagerAdapter.getItem(0);
        if (cameraFragment != null) {
            cameraFragment.resetBottomBar();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 9527 resumes editor effects and forwards the result to page 0. Because 9527 is
        // not 102, it is then also passed to the editor's handleActivityResult below.
        if (requestCode == 9527) {
            if (editPictureView != null) {
                editPictureView.resumeEffects();
            }
            if (pagerAdapter.getItem(0) != null) {
                pagerAdapter.getItem(0).onActivityResult(requestCode, resultCode, data);
            }
        }

        // For request 102, only result 202 acts, returning to main mode; 203 and other results do
        // nothing. Every other request code is offered to the editor.
        if (requestCode == 102) {
            if (resultCode == 203) {

            } else if (resultCode == 202) {
                showMainMode();
            }
        } else if (editPictureView.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // The order matters. An open editor asks through its dialog first, then page 1 steps back
        // to page 0, then BackPressHandler may take over, and only then does default handling run.
        if (editPictureView.getVisibility() == View.VISIBLE) {
            editPictureView.showDialog();
        } else if (mViewPager.getCurrentItem() == 1) {
            mViewPager.setCurrentItem(0);
        } else if (BackPressHandler.shouldHandle()) {
            BackPressHandler.handle(new CameraFinishCallback(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);

        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        handleIntent(getIntent());
        AdManager.getInstance().loadNativeAd("start_page", null, R.layout.f2, null, false);


        // pagerAdapter must exist before the listeners fire, because onEditAction and onNewIntent
        // read page 0 from it.
        pagerAdapter = new CameraPagerAdapter(this, this.getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);

        // The editor, the tab layout and each listener built below all hold this activity and call
        // back into it.
        editPictureView.setmIProxy(this);
        mainTabLayout.setmProxy(this);
        editPictureView.setFunctionChangeListener(new CameraActivityListener(this));

        mainTabLayout.thirdTabButton.setOnClickListener(new HomeTabClickListener(this));

        mainTabLayout.fourthTabButton.setOnClickListener(new MallTabClickListener(this));

        mIvBack.setOnClickListener(new TopBackClickListener(this));
        mIvOk.setOnClickListener(new TopSaveClickListener(this));
        mViewPager.addOnPageChangeListener(new CameraPageChangeListener(this));


        // The trip through a GregorianCalendar gives back the same instant.
        date = new Date();//取时间
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        date = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        dateText = formatter.format(date);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check is needed because the view binding may leave this field null.
        if (editPictureView != null) {
            editPictureView.release();
        }
        // This static release runs along with the activity's teardown.
        BackPressHandler.release();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The value is -1 when the extra is absent.
        int status = intent.getIntExtra("status", -1);
        if (status == 3) {
            CameraFragment cameraFragment = (CameraFragment) pagerAdapter.getItem(0);
            if (cameraFragment == null) {
                // With no page 0, this returns before the mode change and handleIntent, so no ad
                // reload happens.
                return;
            }
            cameraFragment.setBottomBarEnabled(true);
        }

        // Status 14 keeps the editor state and marks sticker mode as pending. Every other status,
        // 3 included, returns to main mode.
        if (status == 14) {
            editPictureView.pendingStickerMode = true;
            editPictureView.resumeEffects();
        } else {
            showMainMode();
        }
        handleIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
