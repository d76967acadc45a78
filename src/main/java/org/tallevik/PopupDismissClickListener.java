/*
 * Handles the popup's close button by calling dismiss, the same path a release of Back or Menu
 * takes.
 */
package org.tallevik;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final AnimatedPopupView popView;

    PopupDismissClickListener(AnimatedPopupView popView) {
        this.popView = popView;
    }

    @Override
    public void onClick(View v) {
        popView.dismiss();
    }
}
