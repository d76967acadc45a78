/*
 * Tilts the card's rl_vp view about its horizontal axis on each frame by setting rotationX, in
 * degrees, to the animator's current float.
 */
package org.tallevik;

import android.animation.ValueAnimator;

import com.drarerix.camera.resultpage.PhotoCard;

public class RotateAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final PhotoCard card;

    public RotateAnimListener(PhotoCard photoCard) {
        this.card = photoCard;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        card.rl_vp.setRotationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
