/*
 * Waits for the first icon slide to end, then schedules IntroStartTask 300 ms later on the popup's
 * shared handler.
 */
package org.tallevik;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class IntroAnimationListener implements Animator.AnimatorListener {
    /**
     * This field and setAnimator are read by IntroStartTask; they hold the intro fade and the
     * ripple growth, in that order.
     */
    final ObjectAnimator alphaAnimator;
    final AnimatedPopupView popView;
    final AnimatorSet setAnimator;

    IntroAnimationListener(AnimatedPopupView popView, AnimatorSet setA, ObjectAnimator alpha) {
        this.popView = popView;
        setAnimator = setA;
        alphaAnimator = alpha;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popView.handler.postDelayed(new IntroStartTask(this), 300);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
