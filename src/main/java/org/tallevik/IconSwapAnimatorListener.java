/*
 * Runs when the second slide ends. It moves the icon to its second-layout margins, switches the
 * status image and fades the icon.
 */
package org.tallevik;

import android.animation.Animator;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.sherly.sweet.camera.R;

class IconSwapAnimatorListener implements Animator.AnimatorListener {
    final AnimatedPopupView popView;
    final AlphaAnimation fadeAnimation;

    IconSwapAnimatorListener(AnimatedPopupView popView, AlphaAnimation fadeAnimation) {
        this.popView = popView;
        this.fadeAnimation = fadeAnimation;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The cast requires the icon's parent to be a RelativeLayout. Margins come from dimension
        // resources, truncated to whole pixels.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) popView.ivIcon.getLayoutParams();
        params.rightMargin = (int) popView.getResources().getDimension(R.dimen.ih);
        params.bottomMargin = (int) popView.getResources().getDimension(R.dimen.ig);
        popView.ivIcon.setLayoutParams(params);

        popView.ivStatus.setImageResource(R.drawable.p1);

        // Played as a view Animation. When it ends, IconHideAnimationListener continues the chain.
        popView.ivIcon.startAnimation(fadeAnimation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
