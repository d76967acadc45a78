/*
 * Starts the ripple growth and the intro fade together, and shows the ripple.
 */
package org.tallevik;

import android.view.View;

class IntroStartTask implements Runnable {
    final IntroAnimationListener listener;

    IntroStartTask(IntroAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.setAnimator.start();
        listener.alphaAnimator.start();
        // Needed because RippleHideListener hid the ripple at the end of the previous pass.
        listener.popView.ivRipple.setVisibility(View.VISIBLE);
    }
}
