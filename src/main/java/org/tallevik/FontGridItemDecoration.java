/*
 * Sets only the right-hand spacing between cells of a three-column font grid. The spacing for the
 * last column is passed in, and the other columns get a fixed 20dp converted with the list
 * activity's density.
 */
package org.tallevik;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarerix.camera.adapters.store.StoreFontListActivity;

public class FontGridItemDecoration extends RecyclerView.ItemDecoration {
    final StoreFontListActivity activity;
    private int spacing;

    public FontGridItemDecoration(StoreFontListActivity activity, int spacing) {
        this.activity = activity;
        this.spacing = spacing;
    }

    // The last column of each row of three gets the given spacing, the others 20dp.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions 2, 5 and 8 satisfy this. A view with no adapter position (-1) also does, since
        // 0 % 3 == 0.
        if ((parent.getChildAdapterPosition(view) + 1) % 3 == 0) {
            outRect.right = this.spacing;
        } else {
            outRect.right = DimenUtil.dpToPx(this.activity, 20.0f);
        }
    }
}
