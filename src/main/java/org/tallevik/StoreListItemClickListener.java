/*
 * Opens the sticker detail screen for a tapped store list item, passing the item's id and the list
 * activity's start-from value.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

public class StoreListItemClickListener implements OnItemClickListener {

    final StoreStickersListActivity activity;

    public StoreListItemClickListener(StoreStickersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object object, int position) {
        // The clicked object must be a StoreItemBean, otherwise the cast throws
        // ClassCastException.
        StoreItemBean item = (StoreItemBean) object;
        StoreStickersDetailActivity.launch(activity, item.getId(), StoreStickersListActivity.getStartFrom(activity));
    }
}
