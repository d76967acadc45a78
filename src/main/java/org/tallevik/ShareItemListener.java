/*
 * Shares the card's photo through the app that was picked in the chooser dialog.
 */
package org.tallevik;

import android.content.pm.ResolveInfo;

import com.drarerix.camera.resultpage.PhotoCard;

/**
 * A tapped app in the chooser: sends the card's photo to that app, then closes the chooser.
 */
public class ShareItemListener implements AppSelectListener {
    final PhotoCard card;
    final ChooseDialog dialog;

    public ShareItemListener(PhotoCard photoCard, ChooseDialog dialog) {
        this.card = photoCard;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(ResolveInfo resolveInfo) {
        PhotoCard.shareViaActivity(card, resolveInfo);
        // The dialog closes only after the share has been started.
        dialog.dismiss();
    }
}
