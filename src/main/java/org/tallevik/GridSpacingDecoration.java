/*
 * Item offsets for a RecyclerView. The spacing is given in dp and converted to pixels once, in the
 * constructor, using the application context. Every item gets that spacing on its left and bottom
 * and no top offset. The item at layout position 0 gets a fixed 15 dp left offset instead.
 */
package org.tallevik;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sherly.sweet.camera.AppConfig2;
import com.zeus.ads.util.DensityUtil;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = DensityUtil.dpToPxInt(spacing, AppConfig2.getContext());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.bottom = spacing;
        // For example, with a spacing of 8 the first item starts 15 dp from the left edge and each
        // later item 8 dp after the one before it.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = DensityUtil.dpToPxInt(15, AppConfig2.getContext());
        }
        outRect.top = 0;
    }
}
