/*
 * Touch listener for AdjustBottomView's icon. It calls the bar's listener onCancel when the finger
 * lifts, and does nothing when no listener is set.
 */
package org.tallevik;

import android.view.MotionEvent;
import android.view.View;

import com.drarerix.camera.widgets.AdjustBottomView;

/**
 * The bar's icon: a finger lifted on it cancels. AdjustBottomView forwards only ACTION_UP.
 */
public class IconTouchListener implements View.OnTouchListener {
    final AdjustBottomView bar;

    public IconTouchListener(AdjustBottomView bar) {
        this.bar = bar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && bar.listener != null) {
            bar.listener.onCancel();
        }
        // Every event is consumed, so the icon's own click handling never sees it.
        return true;
    }
}
