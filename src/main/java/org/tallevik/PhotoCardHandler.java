/*
 * Dispatches a PhotoCard's handler messages. 4 starts the progress animation. 3 resets the card
 * and drops all pending messages and callbacks. 1 and 2 fade in the first or second circle.
 */
package org.tallevik;

import android.os.Handler;
import android.os.Message;

import com.drarerix.camera.resultpage.PhotoCard;

public class PhotoCardHandler implements Handler.Callback {
    final PhotoCard card;

    public PhotoCardHandler(PhotoCard photoCard) {
        this.card = photoCard;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 4) {
            card.startProgressAnimation();
        } else if (message.what == 3) {
            card.reset();
            card.handler.removeCallbacksAndMessages(null);
        } else if (!(card.offset >= 100.0f)) {
            switch (message.what) {
                case 1:
                    card.fadeInView(card.firstCicle);
                    break;
                case 2:
                    card.fadeInView(card.secendCircle);
                    break;
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
