/*
 * Ad-load listener for ShareActivity. When an ad arrives it looks up the ad view in the activity's
 * adLayout and shows it through an AdHelper, which is created once and then reused.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.activity.ShareActivity;

public class ShareAdListener extends AdLoadListener {

    final ShareActivity activity;

    public ShareAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final Object eventData) {
        // The event data must be an AdData, or this cast throws.
        showAd((AdData) eventData);
    }

    public void showAd(AdData eventData) {
        super.onAdLoaded(eventData);
        View adView = activity.adLayout.findViewById(com.sherly.sweet.camera.R.id.de);
        if (adView != null) {
            if (ShareActivity.getAdHelper(activity) == null)
                ShareActivity.setAdHelper(activity, new AdHelper(adView));
            ShareActivity.getAdHelper(activity).show();
        }
    }
}
