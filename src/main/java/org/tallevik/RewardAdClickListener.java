/*
 * Close-button handler for a RewardVideoAdView. With no listener the click does nothing. Otherwise
 * it reports reward and close once a reward is earned, and only a close when none is.
 */
package org.tallevik;

import android.view.View;

class RewardAdClickListener implements View.OnClickListener {

    final RewardVideoAdView view;

    RewardAdClickListener(RewardVideoAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null) {
            if (view.rewarded) {
                view.onAdClosed();
            } else {
                view.dismissListener();
            }
        }
    }
}
