/*
 * Copies each animated float into the card's offset and its progress bar. The bar gets the value
 * truncated, so 99.7 shows as 99, while offset keeps the fraction that PhotoCardHandler checks
 * against 100.
 */
package org.tallevik;

import android.animation.ValueAnimator;

import com.drarerix.camera.resultpage.PhotoCard;

public class ProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final PhotoCard card;

    public ProgressAnimListener(PhotoCard photoCard) {
        this.card = photoCard;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        card.offset = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        card.process.setProgress((int) this.card.offset);
    }
}
