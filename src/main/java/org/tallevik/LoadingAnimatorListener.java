/*
 * Drives the loading screen of SplashActivity2 from an animation: on start it sends message 1 to
 * the activity's handler; on end it removes any pending message 1, hides the root layout, shows
 * the ad container, records the start time and logs a loading-finished event. Cancel and repeat do
 * nothing.
 */
package org.tallevik;

import android.animation.Animator;
import android.view.View;

import com.ye.SplashActivity2;

public class LoadingAnimatorListener implements Animator.AnimatorListener {
    final SplashActivity2 activity;

    public LoadingAnimatorListener(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        SplashActivity2.getHandler(activity).sendEmptyMessage(1);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SplashActivity2.getHandler(activity).removeMessages(1);
        SplashActivity2.getRootLayout(activity).setVisibility(View.GONE);
        SplashActivity2.getAdContainer(activity).setVisibility(View.VISIBLE);
        SplashActivity2.setStartTime(activity, System.currentTimeMillis());
        Analytics.getInstance().logEvent(EventIds.LOADING_FINISHED, "");
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
