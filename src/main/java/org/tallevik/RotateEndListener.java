/*
 * Resets the photo card's frame when its rotation animation stops.
 */
package org.tallevik;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.drarerix.camera.resultpage.PhotoCard;

/**
 * A full turn ends where it began: the photo frame is left flat at rotation 0.
 */
public class RotateEndListener extends AnimatorListenerAdapter {
    final PhotoCard card;

    public RotateEndListener(PhotoCard photoCard) {
        this.card = photoCard;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so an interrupted turn still leaves
        // the frame flat.
        card.rl_vp.setRotationX(0);
    }
}
