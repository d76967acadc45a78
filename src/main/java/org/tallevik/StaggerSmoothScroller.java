/*
 * Smooth scroller whose speed is set by the owning staggered grid layout manager instead of
 * LinearSmoothScroller's default.
 */
package org.tallevik;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

import com.drarerix.camera.adapters.store.MyStaggerGrildLayoutManger;

public class StaggerSmoothScroller extends LinearSmoothScroller {
    final MyStaggerGrildLayoutManger layoutManager;

    public StaggerSmoothScroller(MyStaggerGrildLayoutManger layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // LinearSmoothScroller uses this as milliseconds per pixel. A speed of 50 at density 2
        // gives 25 ms per pixel, so denser screens scroll at the same physical pace.
        return MyStaggerGrildLayoutManger.getScrollSpeed(this.layoutManager) / displayMetrics.density;
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        return null;
    }
}
