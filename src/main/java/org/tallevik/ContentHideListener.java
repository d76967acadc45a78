/*
 * Last step of each pass: when the content fade ends, it hides the content panel and hands over to
 * showIconAndPanel.
 */
package org.tallevik;

import android.animation.Animator;
import android.view.View;

class ContentHideListener implements Animator.AnimatorListener {
    final AnimatedPopupView popView;

    ContentHideListener(AnimatedPopupView popView) {
        this.popView = popView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Must come first, because showIconAndPanel sets the content panel's alpha back to 1
        // without touching its visibility, so the panel would otherwise reappear.
        popView.rlContent.setVisibility(View.INVISIBLE);
        popView.showIconAndPanel();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
