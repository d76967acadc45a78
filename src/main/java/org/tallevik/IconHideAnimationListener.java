/*
 * Runs when the icon fade ends: it hides the icon and starts the content panel's fade.
 */
package org.tallevik;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;

class IconHideAnimationListener implements Animation.AnimationListener {
    final ObjectAnimator animator;
    final AnimatedPopupView popView;

    IconHideAnimationListener(AnimatedPopupView popView, ObjectAnimator animator) {
        this.popView = popView;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The AlphaAnimation does not keep its final alpha by default, so the icon is hidden
        // explicitly to keep it from reappearing at full opacity.
        popView.ivIcon.setVisibility(View.INVISIBLE);

        animator.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
