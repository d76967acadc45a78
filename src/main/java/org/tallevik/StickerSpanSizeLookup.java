package org.tallevik;

import com.drarerix.camera.activity.StoreStickersDetailActivity;

public class StickerSpanSizeLookup extends GridSpanLookup {

    final StoreStickersDetailActivity activity;

    public StickerSpanSizeLookup(StoreStickersDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Item 0 takes four spans and every other item takes one.
        return position == 0 ? 4 : 1;
    }
}
