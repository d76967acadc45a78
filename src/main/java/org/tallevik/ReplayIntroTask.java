/*
 * Posted by showIconAndPanel 1000 ms after a pass ends. It reruns playIntroAnimation, so the
 * sequence loops with new animators.
 */
package org.tallevik;

class ReplayIntroTask implements Runnable {
    final AnimatedPopupView popView;

    ReplayIntroTask(AnimatedPopupView popView) {
        this.popView = popView;
    }

    @Override
    public void run() {
        popView.playIntroAnimation();
    }
}
