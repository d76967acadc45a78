/*
 * Opens the color detail screen from the list activity for the tapped item. The item is cast to
 * ColorItemBean, so the adapter must hold only that type.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.drarerix.camera.adapters.store.StoreColorDetailActivity;
import com.drarerix.camera.adapters.store.StoreColorListActivity;
import com.drarerix.camera.beans.store.ColorItemBean;

public class ColorItemClickListener implements OnItemClickListener {
    final StoreColorListActivity activity;

    public ColorItemClickListener(StoreColorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        StoreColorDetailActivity.start(this.activity, (ColorItemBean) item);
    }
}
