/* Stand-in for Google Mobile Ads, which is not served: rewarded video that never fills, so no reward is granted. */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Lacks pause, resume and destroy, which the Google Mobile Ads interface has.
 */
public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    boolean isLoaded();

    void show();

    void loadAd(String adUnitId, AdRequest request);
}
