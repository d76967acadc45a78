/*
 * Grid span rule for the sticker detail list: position 0 takes 4 spans and every other item takes
 * one. With a span count of 4, item 0 fills a row and items 1 to 4 share the next.
 */
package org.tallevik;

import android.support.v7.widget.GridLayoutManager;
import com.drarerix.camera.activity.StoreStickersDetailActivity;

public class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final StoreStickersDetailActivity activity;

    public StickerSpanSizeLookup(StoreStickersDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 4 : 1;
    }
}
