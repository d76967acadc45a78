/*
 * Holds the popup it was made for and dismisses it on every broadcast it receives, without reading
 * the intent. Which actions reach it depends on where it is registered.
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Home or the recent-apps key (ACTION_CLOSE_SYSTEM_DIALOGS) dismisses the popup.
 */
class CloseSystemDialogsReceiver extends BroadcastReceiver {
    final AnimatedPopupView popView;

    CloseSystemDialogsReceiver(AnimatedPopupView popView) {
        this.popView = popView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        popView.dismiss();
    }
}
