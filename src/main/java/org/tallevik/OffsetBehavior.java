/*
 * CoordinatorLayout behavior that lays out its child normally, then moves it through a
 * ViewOffsetHelper made on the first layout. A top offset asked for before that layout is kept in
 * a pending field and applied once on the next layout. saveInitialOffsets runs after each layout,
 * before any pending offset.
 */
package org.tallevik;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class OffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private int pendingTopOffset = 0;
    private int pendingLeftOffset = 0;
    private ViewOffsetHelper offsetHelper;

    public OffsetBehavior() {
    }

    public OffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        // The helper is bound to the first child laid out and kept after that.
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }
        this.offsetHelper.saveInitialOffsets();
        // apply offsets requested before the first layout
        if (this.pendingTopOffset != 0) {
            this.offsetHelper.setTopOffset(this.pendingTopOffset);
            this.pendingTopOffset = 0;
        }
        if (this.pendingLeftOffset != 0) {
            this.offsetHelper.setLeftOffset(this.pendingLeftOffset);
            this.pendingLeftOffset = 0;
        }
        // True tells CoordinatorLayout that this behavior laid out the child itself.
        return true;
    }

    protected void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (this.offsetHelper != null) {
            return this.offsetHelper.setTopOffset(offset);
        }
        // Before the first layout, the offset is stored and false is returned; a later call
        // replaces an earlier one.
        this.pendingTopOffset = offset;
        return false;
    }

    public int getOffset() {
        // Returns 0 before the first layout, even if an offset is pending.
        return this.offsetHelper != null ? this.offsetHelper.getTopOffset() : 0;
    }
}
