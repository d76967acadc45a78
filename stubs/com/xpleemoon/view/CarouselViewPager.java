package com.xpleemoon.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stands in for xpleemoon's CarouselViewPager (a source-only library, not served): a ViewPager
 * that turns to the next page every few seconds while its life cycle is RESUME.
 */
public class CarouselViewPager extends ViewPager {
    public static final int RESUME = 0;
    public static final int PAUSE = 1;
    public static final int DESTROY = 2;
    private static final long INTERVAL = 3000;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public CarouselViewPager(Context context) {
        super(context);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifeCycle(int lifeCycle) {
        removeCallbacks(turn);
        if (lifeCycle == RESUME) {
            postDelayed(turn, INTERVAL);
        }
    }
}
