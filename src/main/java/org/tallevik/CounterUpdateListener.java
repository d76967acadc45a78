/*
 * Shows each animated value of a countdown animator as text in the activity's counter view.
 */
package org.tallevik;

import android.animation.ValueAnimator;

import com.gqj.cz.CameraActivity;

public class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CameraActivity activity;

    public CounterUpdateListener(CameraActivity cameraActivity) {
        super();
        activity = cameraActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an integer animator, such as one from ofInt; a float animator would throw
        // ClassCastException here.
        CameraActivity.getCounterView(activity).setText(((Integer) animation.getAnimatedValue()) + "");
    }
}
