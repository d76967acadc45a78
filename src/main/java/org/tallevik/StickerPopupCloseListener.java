/*
 * Dismisses the given sticker popup; StickerPopup attaches it to its container view.
 */
package org.tallevik;

import android.view.View;

class StickerPopupCloseListener implements View.OnClickListener {

    StickerPopupCloseListener(StickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }

    final StickerPopup popup;
}
