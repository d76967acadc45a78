/*
 * Paired with FadeUpdateListener on the same animator. This listener makes the view visible as the
 * animation starts and sets its alpha to exactly 1 when it ends.
 */
package org.tallevik;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.drarerix.camera.resultpage.PhotoCard;

/**
 * Shows the (invisible) view as its fade starts, and leaves it fully opaque at the end.
 */
public class FadeEndListener extends AnimatorListenerAdapter {
    final PhotoCard card;
    final View view;

    public FadeEndListener(PhotoCard photoCard, View view) {
        this.card = photoCard;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Leaves the view fully opaque even if the last update gave less than 1 or the animation
        // was ended early.
        view.setAlpha(1.0f);
    }
}
