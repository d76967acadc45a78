package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * Opens the font detail screen by id and passes on where the list was started from.
 */
public class FontItemClickListener implements OnItemClickListener {
    final StoreFontListActivity activity;

    public FontItemClickListener(StoreFontListActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object obj, int i) {
        StoreFontDetailActivity.start(this.activity, ((StoreItemBean) obj).getId(), StoreFontListActivity.getStartFrom(this.activity));
    }
}
