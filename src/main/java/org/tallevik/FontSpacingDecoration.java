/*
 * Gives rows of the font-size list vertical spacing, with no top gap before the first row.
 */
package org.tallevik;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class FontSpacingDecoration extends RecyclerView.ItemDecoration {

    public FontSpacingDecoration(FontSizePicker picker, int spacing) {
        this.picker = picker;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;
        outRect.bottom = spacing;
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = 0;
            outRect.top = 0;
        } else {
            outRect.left = 0;
        }
    }

    final FontSizePicker picker;

    private int spacing;
}
