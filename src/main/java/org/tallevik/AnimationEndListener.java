/*
 * Handles the end of the countdown animation. It puts the countdown-done string in the activity's
 * label and marks the countdown finished through CameraActivity.setCountdownFinished.
 */
package org.tallevik;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.gqj.cz.CameraActivity;

public class AnimationEndListener extends AnimatorListenerAdapter {
    final CameraActivity activity;

    public AnimationEndListener(CameraActivity cameraActivity) {
        super();
        this.activity = cameraActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        CameraActivity.getLabelView(activity).setText(activity.getString(DrawableIds.countdownDone));
        CameraActivity.setCountdownFinished(activity, true);
    }
}
