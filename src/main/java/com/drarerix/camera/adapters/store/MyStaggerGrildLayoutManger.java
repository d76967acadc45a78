/*
 * A staggered grid layout manager that hands each smooth scroll to a StaggerSmoothScroller built
 * around itself. It also exposes its scroll speed, which starts at 1, through a static getter.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import org.tallevik.StaggerSmoothScroller;

public class MyStaggerGrildLayoutManger extends StaggeredGridLayoutManager {

    public MyStaggerGrildLayoutManger(Context context, int spanCount, int orientation) {
        // The context argument is not passed on; only the span count and orientation reach the
        // base class.
        super(spanCount, orientation);
    }

    private float scrollSpeed = 1;

    public static float getScrollSpeed(MyStaggerGrildLayoutManger lm) {
        return lm.scrollSpeed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call builds a new scroller aimed at position. startSmoothScroll stops any other
        // scroller that is still running before starting this one.
        RecyclerView.SmoothScroller linearSmoothScroller = new StaggerSmoothScroller(this,
                recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
