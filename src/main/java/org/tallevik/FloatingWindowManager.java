/*
 * Process-wide holder for an ad dialog and a RewardListener delegate. It forwards reward events to
 * the delegate and closes the dialog on close. init must run before getInstance, which returns
 * null until then. A second init keeps the first instance and ignores its context.
 */
package org.tallevik;

import android.content.Context;
import android.view.WindowManager;

public class FloatingWindowManager  implements RewardListener {

    static FloatingWindowManager instance;

    private WindowManager windowManager = null;
    private Context context;

    AdDialog dialog;

    RewardListener delegate;

    private FloatingWindowManager(Context appContext) {
        this.context = appContext;
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static FloatingWindowManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        if (instance == null)
            instance = new FloatingWindowManager(context);
    }


    /**
     * Returns true only when a showing dialog was dismissed. It clears the field afterwards, so a
     * second call returns false.
     */
    public boolean dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onReward(AdPlaceholder adPlaceholder) {
        // The delegate is kept after a reward, so a following onClose still reaches it.
        if (delegate != null) {
            delegate.onReward(adPlaceholder);
        }
    }

    @Override
    public void onClose() {
        // The dialog is dismissed before the delegate hears of the close.
        dismissDialog();
        if (delegate != null) {
            delegate.onClose();
            // The delegate is cleared after one close, so a repeated onClose reaches nobody.
            delegate = null;
        }
    }
}
