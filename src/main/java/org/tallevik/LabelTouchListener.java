/*
 * Touch listener for AdjustBottomView's label. It calls the bar's listener onConfirm when the
 * finger lifts, the counterpart of IconTouchListener's cancel.
 */
package org.tallevik;

import android.view.MotionEvent;
import android.view.View;

import com.drarerix.camera.widgets.AdjustBottomView;

/**
 * The bar's label: a finger lifted on it applies. AdjustBottomView forwards only ACTION_UP.
 */
public class LabelTouchListener implements View.OnTouchListener {
    final AdjustBottomView bar;

    public LabelTouchListener(AdjustBottomView bar) {
        this.bar = bar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && bar.listener != null) {
            bar.listener.onConfirm();
        }
        // Returning true consumes the whole gesture, so the label gets no click events.
        return true;
    }
}
