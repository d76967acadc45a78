/*
 * Shows a rewarded video ad inside a LinearLayout with a close button, a placeholder view and a
 * loading spinner. Every constructor inflates the layout and immediately either shows the shared
 * RewardedAdLoader ad or asks the loader to load one, depending on the reward-ad-first config
 * flag. Ad events come back through adListener, which sets rewarded. The close button and the ad's
 * close both end in onAdClosed (reward then close) or dismissListener (close only) on the
 * RewardListener.
 */
package org.tallevik;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.widgets.CameraLoadingView;

import java.util.concurrent.atomic.AtomicInteger;

public class RewardVideoAdView extends LinearLayout implements AdContentView {

    View placeholderView;
    LinearLayout buttonContainer;
    ImageButton closeButton;
    CameraLoadingView loadingView;
    private ViewGroup rootView = null;

    /**
     * Reset to zero on each initView.
     */
    private AtomicInteger retryCount = new AtomicInteger();

    String adUnitId = "82004";
    /**
     * Set to true by the ad listener's onRewarded. It decides whether a close also reports the
     * reward.
     */
    boolean rewarded = false;

    /**
     * This listener is created before the constructor body runs, so initView can pass it to the
     * loader.
     */
    RewardedVideoAdListener adListener = new RewardVideoAdListenerImpl(this);

    AdPlaceholder placeholder;
    RewardListener listener;

    public RewardVideoAdView(Context context) {
        super(context);
        initView();
    }

    public RewardVideoAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RewardVideoAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public RewardVideoAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * initView runs before placeholder, adUnitId and listener are set, so anything it triggers still
     * sees the defaults and a null listener.
     */
    public RewardVideoAdView(Context context, String adUnitId, RewardListener listener, AdPlaceholder placeholder) {
        super(context);
        initView();
        this.placeholder = placeholder;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    private void initView() {
        retryCount.set(0);
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_reward_video_ad, this);

        closeButton = rootView.findViewById(R.id.btn_close);
        buttonContainer = rootView.findViewById(R.id.button_container);
        placeholderView = findViewById(R.id.placeholder_view);
        // The placeholder starts invisible, while the loading view starts spinning until the ad
        // listener stops it.
        placeholderView.setVisibility(INVISIBLE);
        loadingView = findViewById(R.id.camera_loading_view);
        loadingView.showLoading();

        closeButton.setOnClickListener(new RewardAdClickListener(this));
        // Reward-ad-first path: show a loaded ad unless one is already playing, otherwise request
        // a load and enter the loading state.
        if (AppConfig.getConfig(getContext()).adConfigBean.isRewardAdFisrt()) {
            if (RewardedAdLoader.getInstance().isLoaded()) {
                if (RewardedAdLoader.getInstance().isPlaying()) {
                    // Nothing is shown while an ad is already playing, and the close button is
                    // already wired at this point.
                    return;
                }
                RewardedAdLoader.getInstance().show(adListener);
            } else {
                RewardedAdLoader.getInstance().loadAd(false);
                setLoadingState(true);
            }
        } else {
            // Other path: enter the loading state, and request a load only when no ad is loaded
            // yet.
            setLoadingState(true);
            if (RewardedAdLoader.getInstance().isLoaded()) {
                return;
            }
            RewardedAdLoader.getInstance().loadAd(false);
        }
    }

    void onAdClosed() {
        // Reports onReward with the placeholder and then onClose. Nothing is reported when no
        // listener is set.
        if (listener != null) {
            listener.onReward(placeholder);
            dismissListener();
        }
    }

    void setLoadingState(boolean state) {

    }

    void dismissListener() {
        // Reports onClose only, with no reward.
        if (listener != null) {
            listener.onClose();
        }
    }

}
