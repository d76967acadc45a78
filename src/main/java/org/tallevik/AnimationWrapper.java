/*
 * Fronts an AnimationEngine: every public method forwards to the wrapped engine, so duration,
 * ranges, interpolator, elapsed time and running state all live there. The two listener setters
 * are the exception, as they adapt the listener types first and give each adapter a reference back
 * to this wrapper.
 */
package org.tallevik;

import android.view.animation.Interpolator;

public class AnimationWrapper {
    /**
     * underlying animator
     */
    private final AnimationEngine animator;

    /**
     * Creates an animation wrapper
     *
     * @param animator The animator to wrap
     */
    AnimationWrapper(AnimationEngine animator) {
        // The constructor is package-private, so only code in org.tallevik can build a wrapper
        // around an engine.
        this.animator = animator;
    }

    public void cancel() {
        this.animator.cancel();
    }

    public boolean isRunning() {
        return this.animator.isRunning();
    }

    public float getFraction() {
        return this.animator.getFraction();
    }

    public void start() {
        this.animator.start();
    }

    public void setFloatRange(final float base, final float delta) {
        this.animator.setFloatRange(base, delta);
    }

    public void setIntRange(final int base, final int delta) {
        this.animator.setIntRange(base, delta);
    }

    public void setDuration(final long duration) {
        this.animator.setDuration(duration);
    }

    public void setInterpolator(final Interpolator theInterpolator) {
        this.animator.setInterpolator(theInterpolator);
    }

    /**
     * A non-null listener reaches the engine only inside a new CardActionBridge built from this
     * wrapper and the listener; null goes straight on, with no bridge.
     */
    public void setAnimatorListener(final StickerStateListener theListener) {
        if (theListener != null) {
            // wrap the listener
            AnimationListener newListener = new CardActionBridge(this, theListener);

            this.animator.setAnimatorListener(newListener);
        } else {
            this.animator.setAnimatorListener(null);
        }
    }

    /**
     * Follows the same pattern as setAnimatorListener, with a TaskCallbackAdapter around the
     * WrapperUpdateListener.
     */
    public void setUpdateListener(final WrapperUpdateListener theListener) {
        if (theListener != null) {
            // wrap the listener
            AnimationUpdateListener newListener = new TaskCallbackAdapter(this, theListener);

            this.animator.setUpdateListener(newListener);
        } else {
            this.animator.setUpdateListener(null);
        }
    }

    /**
     * Pauses the animator
     */
    public void pause() {
        this.animator.pause();
    }

    public int getRepeatCount() {
        return this.animator.getRepeatCount();
    }

    public long getElapsed() {
        return this.animator.getElapsed();
    }
}
