package org.tallevik;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Bridges rewarded-video events to the view. Loading stops once the ad opens, starts or rewards,
 * and closing goes through onAdClosed.
 */
class RewardVideoAdListenerImpl implements RewardedVideoAdListener {

    final RewardVideoAdView view;

    RewardVideoAdListenerImpl(RewardVideoAdView view) {
        this.view = view;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        view.setLoadingState(true);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        view.loadingView.stopLoading();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        view.loadingView.stopLoading();
    }

    @Override
    public void onRewardedVideoStarted() {
        view.loadingView.stopLoading();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // onAdClosed reports onReward and then onClose. The view's rewarded flag is not consulted
        // on this path.
        view.onAdClosed();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
}
