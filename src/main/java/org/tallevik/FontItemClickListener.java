/*
 * Opens the font detail screen for a tapped font, passing the item's id and the list activity's
 * start-from value on to the detail screen. The item is cast to StoreItemBean, so the adapter must
 * hold only that type.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

public class FontItemClickListener implements OnItemClickListener {
    final StoreFontListActivity activity;

    public FontItemClickListener(StoreFontListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        StoreFontDetailActivity.start(this.activity, ((StoreItemBean) item).getId(), StoreFontListActivity.getStartFrom(this.activity));
    }
}
