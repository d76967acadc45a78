/*
 * On every frame, copies the animator's current value into the view's alpha; the animator must
 * produce Float values, or the cast fails.
 */
package org.tallevik;

import android.animation.ValueAnimator;
import android.view.View;

import com.drarerix.camera.resultpage.PhotoCard;

/**
 * Sets each animated value (0 to 1) as the view's alpha.
 */
public class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PhotoCard card;
    final View view;

    public FadeUpdateListener(PhotoCard photoCard, View view) {
        this.card = photoCard;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
