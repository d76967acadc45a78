/* Stand-in for Google Mobile Ads, which is not served: rewarded video that never fills, so no reward is granted. */
package com.google.android.gms.ads.reward;

/**
 * Declares no members in this stub, unlike the Google Mobile Ads interface, which gives the
 * reward's type and amount.
 */
public interface RewardItem {
}
