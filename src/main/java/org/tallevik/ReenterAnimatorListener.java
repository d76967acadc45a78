/*
 * Runs when the intro fade ends. It moves the icon to new margins, replaces the intro panel with
 * the content panel and starts the second slide.
 */
package org.tallevik;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.sherly.sweet.camera.R;

class ReenterAnimatorListener implements Animator.AnimatorListener {
    final AnimatedPopupView popView;
    final AnimatorSet secondSlide;

    ReenterAnimatorListener(AnimatedPopupView popView, AnimatorSet secondSlide) {
        this.popView = popView;
        this.secondSlide = secondSlide;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The cast requires a RelativeLayout parent. The icon still carries the first slide's
        // translation here, and secondSlide resets it by starting from 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) popView.ivIcon.getLayoutParams();
        params.rightMargin = (int) popView.getResources().getDimension(R.dimen.ih);
        params.bottomMargin = (int) popView.getResources().getDimension(2131296675);
        popView.ivIcon.setLayoutParams(params);

        // INVISIBLE keeps the panel's layout space. The intro panel is left at alpha 0 until
        // showIconAndPanel restores it.
        popView.rlIntro.setVisibility(View.INVISIBLE);
        popView.rlContent.setVisibility(View.VISIBLE);

        secondSlide.start();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
