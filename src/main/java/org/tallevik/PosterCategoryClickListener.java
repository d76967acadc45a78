/*
 * Item-click handler for the poster category list. The clicked item is taken as a StoreItemBean,
 * and its category and name open StorePosterDetailListActivity.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

public class PosterCategoryClickListener implements OnItemClickListener {
    final StorePosterCategoryListActivity activity;

    public PosterCategoryClickListener(StorePosterCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // The adapter must hold StoreItemBean items, or this cast throws ClassCastException.
        StoreItemBean bean = (StoreItemBean) item;
        StorePosterDetailListActivity.start(activity, bean.getCategory(), bean.getName());
    }
}
