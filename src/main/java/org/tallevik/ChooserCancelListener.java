/*
 * Holds both the card and the dialog; a click only dismisses the dialog, so nothing is shared and
 * the card is left unchanged.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.resultpage.PhotoCard;

/**
 * The chooser's cancel text: closes the chooser without sharing.
 */
public class ChooserCancelListener implements View.OnClickListener {
    final PhotoCard card;
    final ChooseDialog dialog;

    public ChooserCancelListener(PhotoCard photoCard, ChooseDialog dialog) {
        this.card = photoCard;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
