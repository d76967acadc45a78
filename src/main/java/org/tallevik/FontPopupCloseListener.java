/*
 * Dismisses the given font-size popup; FontSizePopup attaches it to its close button.
 */
package org.tallevik;

import android.view.View;

class FontPopupCloseListener implements View.OnClickListener{

    FontPopupCloseListener(FontSizePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }

    final FontSizePopup popup;
}
