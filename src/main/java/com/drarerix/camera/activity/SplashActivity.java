/*
 * Launch screen that shows a guide with two buttons on first launch and otherwise goes straight to
 * the camera. Both buttons write the same consent choice, accepted or declined, to seven separate
 * consent holders, clear the first-launch flag and open the camera, so the guide appears only
 * once. onCreate also adds the first configured color item to the app preferences. initContentView
 * and initData override hooks of the launch base class.
 */
package com.drarerix.camera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.beans.store.ColorItemBean;

import java.util.List;

import org.tallevik.AppPrefs;
import org.tallevik.BaseLaunchActivity;
import org.tallevik.ConsentConfig;
import org.tallevik.ConsentHolder;
import org.tallevik.ConsentManager;
import org.tallevik.ConsentPrefs;
import org.tallevik.ConsentState;
import org.tallevik.ConsentStore;
import org.tallevik.ConsentSwitch;
import org.tallevik.CommonUtil;
import org.tallevik.DialogBuilder;
import org.tallevik.PermissionDialog;
import org.tallevik.PreferenceUtil;
import org.tallevik.SplashPermissionCallback;

public class SplashActivity extends BaseLaunchActivity {

    @BindView(R.id.hi)
    RelativeLayout rlGuide;
    @BindView(R.id.hk)
    ImageView topImg;

    @Override
    public void initContentView() {
        setContentView(R.layout.ac);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The flag defaults to true when unset, so a fresh install sees the guide.
        if (PreferenceUtil.getBoolean(this, "is_first_launch", true)) {
            this.rlGuide.setVisibility(View.VISIBLE);
            int width = CommonUtil.getScreenWidth(this);
            // Sizes the top image to the full screen width at a 720 by 342 ratio. Example: a 1080
            // pixel wide screen gives a height of 1080 * 342 / 720 = 513.
            int height = width * 342 / 720;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            topImg.setLayoutParams(layoutParams);
        } else {
            goToCamera();
        }
    }

    @OnClick({R.id.hl, R.id.hn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hn:
                // The same value goes to every holder, so all seven agree after either choice.
                ConsentManager.getInstance().setConsent(true);
                ConsentConfig.setConsent(true);
                ConsentState.setConsent(true);
                ConsentStore.setConsent(true);
                ConsentPrefs.setConsent(true);
                ConsentHolder.setConsent(true);
                ConsentSwitch.setConsent(true);
                // Clearing the flag after either choice keeps the guide from showing on later
                // launches.
                PreferenceUtil.putBoolean(this, "is_first_launch", false);
                goToCamera();
                break;
            case R.id.hl:
                ConsentManager.getInstance().setConsent(false);
                ConsentConfig.setConsent(false);
                ConsentState.setConsent(false);
                ConsentStore.setConsent(false);
                ConsentPrefs.setConsent(false);
                ConsentHolder.setConsent(false);
                ConsentSwitch.setConsent(false);
                PreferenceUtil.putBoolean(this, "is_first_launch", false);
                goToCamera();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first color item is added, and only when the list is non-null and non-empty.
        List<ColorItemBean> colorItemBeans = AppConfig.getConfig(AppConfig2.getInstance()).getColorItemBeanList();
        if (colorItemBeans != null && colorItemBeans.size() > 0) {
            AppPrefs.getInstance().addColor(colorItemBeans.get(0).getId());
        }
    }

    @Override
    protected void showPermissionDialog() {
        // Neither a back press nor an outside touch cancels it, so it closes only through its
        // callback.
        dialog = new DialogBuilder().setCallback(new SplashPermissionCallback(this)).build(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    PermissionDialog dialog;

    /**
     * finish removes the splash from the task, so leaving the camera does not come back here.
     */
    public void goToCamera() {
        CameraActivity.start(this);
        finish();
    }

}
