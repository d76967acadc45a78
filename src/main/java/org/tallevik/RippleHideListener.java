/*
 * Hides the ripple when its growth ends. It stays at scale 10 but invisible until IntroStartTask
 * shows it and the next growth restarts from scale 1.
 */
package org.tallevik;

import android.animation.Animator;
import android.view.View;

class RippleHideListener implements Animator.AnimatorListener {
    final AnimatedPopupView popView;

    RippleHideListener(AnimatedPopupView popView) {
        this.popView = popView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popView.ivRipple.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
