/*
 * PopupWindow with two helpers: showAtBottom shows it at the bottom edge with zero offset, passing
 * its own content view as the location view; dismissPopup simply dismisses it.
 */
package org.tallevik;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class ActionPopupWindow extends PopupWindow {

    public ActionPopupWindow(Context context) {
        super(context);
    }

    public void dismissPopup() {
        dismiss();
    }

    public void showAtBottom() {
        View contentView = getContentView();
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

}
