/*
 * Click handler that passes the card to PhotoCard.openShareChooser, without naming a target app
 * package.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.resultpage.PhotoCard;

public class ShareDefaultListener implements View.OnClickListener {
    final PhotoCard card;

    public ShareDefaultListener(PhotoCard photoCard) {
        this.card = photoCard;
    }

    @Override
    public void onClick(View view) {
        PhotoCard.openShareChooser(card);
    }
}
