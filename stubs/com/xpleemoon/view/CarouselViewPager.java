/* Stands in for xpleemoon's CarouselViewPager (com.xpleemoon.view, not served): a ViewPager that turns to the next page by itself, back to the first after the last, while its owner is resumed and no finger is on it. */
package com.xpleemoon.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CarouselViewPager extends ViewPager {
    private static final long INTERVAL_MS = 3000;

    /**
     * 0 resumed (pages turn), 1 paused, 2 destroyed (both stop the turning; 0 starts it again).
     */
    private int lifeCycle = 0;
    private boolean touching;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            schedule();
        }
    };

    public CarouselViewPager(Context context) {
        super(context);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifeCycle(int lifeCycle) {
        this.lifeCycle = lifeCycle;
        schedule();
    }

    private void schedule() {
        removeCallbacks(turnPage);
        if (lifeCycle == 0 && !touching && isAttachedToWindow()) {
            postDelayed(turnPage, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    /**
     * A finger on the pager holds the turning; lifting it starts a new interval.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            schedule();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
