/*
 * Click handler that passes the card and the Twitter app package name to PhotoCard.shareToPackage.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.resultpage.PhotoCard;

public class TwitterShareListener implements View.OnClickListener {
    final PhotoCard card;

    public TwitterShareListener(PhotoCard photoCard) {
        this.card = photoCard;
    }

    @Override
    public void onClick(View view) {
        PhotoCard.shareToPackage(card, "com.twitter.android");
    }
}
