/*
 * Gives every RecyclerView item the same offset on all four sides.
 */
package org.tallevik;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class UniformSpacingDecoration extends RecyclerView.ItemDecoration {

    public UniformSpacingDecoration(int spacing, int inset) {
        this.spacing = spacing;
        this.extraOffset = inset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);

        outRect.left = this.spacing;
        outRect.right = this.spacing;
        outRect.bottom = this.spacing;
        outRect.top = this.spacing;
    }

    /**
     * Applied in pixels to every side of every item.
     */
    int spacing;

    int extraOffset;
}
