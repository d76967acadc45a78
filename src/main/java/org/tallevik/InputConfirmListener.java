/*
 * Click listener that passes the popup's current text and isNewInput flag to the callback.
 */
package org.tallevik;

import android.view.View;

class InputConfirmListener implements View.OnClickListener {
    final InputConfirmCallback callback;
    final InputPopupWindow popup;

    InputConfirmListener(InputPopupWindow popup, InputConfirmCallback callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (this.callback != null && this.popup.inputField != null) {
            this.callback.onConfirm(this.popup.inputField.getText().toString(), this.popup.isNewInput);
            // Set after the call, so the callback sees the value from show() and later confirms
            // count as new. Without a callback, nothing changes.
            this.popup.isNewInput = true;
        }
    }
}
