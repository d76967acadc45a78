/*
 * Reacts to processing progress on a PhotoCard. When processing finishes, it shows the footer and
 * slides it in. While processing is at 100 or more, it shows the second circle and starts the
 * rotation.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.resultpage.PhotoCard;

public class ProcessStateListener implements ProcessListener {
    final PhotoCard card;

    public ProcessStateListener(PhotoCard photoCard) {
        this.card = photoCard;
    }

    @Override
    public void onProcessUpdate(int progress, ProcessState processState) {
        if (processState == ProcessState.FINISHED) {
            this.card.footerView.setVisibility(View.VISIBLE);
            card.animateSlide(card.footerView, 270, 360);
        } else if (processState == ProcessState.INPROCESS && progress >= 100) {
            // clearAnimation cancels any view animation still running on the circle before the
            // rotation starts.
            card.secendCircle.clearAnimation();
            card.secendCircle.setVisibility(View.VISIBLE);
            card.startRotation();
        }
    }
}
