/*
 * Calls target.refresh() on every frame of the animator it listens to, so the target is refreshed
 * once per frame.
 */
package org.tallevik;

import android.animation.ValueAnimator;

class RefreshAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final RefreshOwner owner;
    final RefreshTarget target;

    RefreshAnimListener(RefreshOwner owner, RefreshTarget target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        target.refresh();
    }
}
