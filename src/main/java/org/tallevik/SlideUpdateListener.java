/*
 * Applies each animated value as the view's X rotation.
 */
package org.tallevik;

import android.animation.ValueAnimator;
import android.view.View;

import com.drarerix.camera.resultpage.PhotoCard;

/**
 * Turns the view about its X axis by each animated value in degrees: from 270 (edge on) to 360
 * (flat) the footer swings into sight.
 */
public class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PhotoCard card;
    final View view;

    public SlideUpdateListener(PhotoCard photoCard, View view) {
        this.card = photoCard;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does, otherwise this
        // cast throws.
        view.setRotationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
