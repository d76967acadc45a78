/*
 * Every method configures or drives the same single ValueAnimator, so the range, duration,
 * interpolator and both kinds of listener all apply to one run. Each listener setter clears the
 * previous listeners before adding a new one, so at most one lifecycle listener and one per-frame
 * listener are attached. Set the range, duration and listeners before calling start. The range
 * setters replace the floats the animator was created with.
 */
package org.tallevik;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * The animator behind AnimationWrapper: one ValueAnimator running from 0 to 1. Its start reaches
 * the listener's onDismissAction, its end onPrimaryAction and its cancel onSecondaryAction; every
 * frame reaches the update listener.
 */
class AnimationEngine {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    void cancel() {
        animator.cancel();
    }

    boolean isRunning() {
        return animator.isRunning();
    }

    float getFraction() {
        // This is the interpolated progress from 0 to 1, whichever values setFloatRange or
        // setIntRange set.
        return animator.getAnimatedFraction();
    }

    void start() {
        animator.start();
    }

    /**
     * Values run from base to base + delta.
     */
    void setFloatRange(float base, float delta) {
        animator.setFloatValues(base, base + delta);
    }

    void setIntRange(int base, int delta) {
        animator.setIntValues(base, base + delta);
    }

    void setDuration(long duration) {
        animator.setDuration(duration);
    }

    void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    /**
     * Replaces the listener; null leaves none.
     */
    void setAnimatorListener(final AnimationListener listener) {
        // This drops every lifecycle listener, so repeated calls replace the listener instead of
        // stacking them.
        animator.removeAllListeners();
        if (listener == null) {
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onDismissAction();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onPrimaryAction();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Android's cancel also fires onAnimationEnd afterwards, so a cancelled run
                // reaches onSecondaryAction and then onPrimaryAction.
                listener.onSecondaryAction();
            }
        });
    }

    /**
     * Replaces the update listener; null leaves none.
     */
    void setUpdateListener(final AnimationUpdateListener listener) {
        animator.removeAllUpdateListeners();
        if (listener != null) {
            animator.addUpdateListener(animation -> listener.execute());
        }
    }

    void pause() {
        animator.pause();
    }

    /**
     * The animator is private and no method here sets a repeat count, so this is always
     * ValueAnimator's default of 0.
     */
    int getRepeatCount() {
        return animator.getRepeatCount();
    }

    long getElapsed() {
        // Milliseconds played since the run started.
        return animator.getCurrentPlayTime();
    }
}
