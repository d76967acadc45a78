/*
 * Click listener that closes its FontPopupWindow only while the popup is showing; the popup
 * attaches it to the whole font view.
 */
package org.tallevik;

import android.view.View;

class DismissIfShowingListener implements View.OnClickListener {
    final FontPopupWindow popup;

    DismissIfShowingListener(FontPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (this.popup.isShowing()) {
            this.popup.dismiss();
        }
    }
}
