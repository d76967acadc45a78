/*
 * Click listener that closes its FontPopupWindow without any check; the popup attaches it to its
 * dismiss area.
 */
package org.tallevik;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final FontPopupWindow popup;

    DismissClickListener(FontPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
    }
}
