package com.seu.magicfilter.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Replacement for MagicCamera's CustomRecycleView (com.seu.magicfilter.widget, not served): a
 * RecyclerView that tells when its adapter may not be notified.
 */
public class CustomRecycleView extends RecyclerView {

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True while it computes a layout or scrolls. */
    public boolean isBusy() {
        return isComputingLayout() || getScrollState() != SCROLL_STATE_IDLE;
    }
}
