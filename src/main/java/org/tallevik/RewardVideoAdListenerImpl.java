package org.tallevik;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Bridges rewarded-video events to the view. Loading stops once the ad opens, starts or rewards;
 * closing reports the reward only when one was earned.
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
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        view.setLoadingState(true);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        view.rewarded = true;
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
        // onAdClosed reports onReward and then onClose; without a reward only the close is reported.
        if (view.rewarded) {
            view.onAdClosed();
        } else {
            view.dismissListener();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
}
