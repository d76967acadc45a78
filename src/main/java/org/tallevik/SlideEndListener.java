/*
 * Starts the staggered bounce of the footer's share buttons after the slide animation.
 */
package org.tallevik;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.drarerix.camera.resultpage.PhotoCard;

/**
 * Once the footer is in place, its share buttons bounce one after another, 100 ms apart.
 */
public class SlideEndListener extends AnimatorListenerAdapter {
    final PhotoCard card;

    public SlideEndListener(PhotoCard photoCard) {
        this.card = photoCard;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The second argument staggers the buttons: 0, 100, 200 and 300 in this order. Like any
        // onAnimationEnd, this also runs after a cancel.
        card.bounceView(card.instagramView, 0);
        card.bounceView(card.twitterView, 100);
        card.bounceView(card.moreShareView, 200);
        card.bounceView(card.defaultShareView, 300);
    }
}
