/*
 * Dismisses the given color popup on click; ColorPopupWindow attaches it to its container view.
 */
package org.tallevik;

import android.view.View;

class ColorPopupCloseListener implements View.OnClickListener {

    ColorPopupCloseListener(ColorPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }

    private final ColorPopupWindow popup;
}
