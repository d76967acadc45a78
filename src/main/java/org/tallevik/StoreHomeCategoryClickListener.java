/*
 * Opens the store screen that matches a tapped category tile, chosen by the tile's position in the
 * grid, and logs the tap to analytics.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.adapters.store.StoreColorListActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;

class StoreHomeCategoryClickListener implements OnItemClickListener {
    final StoreHomeAdapter adapter;

    StoreHomeCategoryClickListener(StoreHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter owner, Object item, int position) {
        String eventNameFile = null;
        // Position 0 opens poster categories, 2 opens photo selection from edit, 3 the sticker
        // list, 4 fonts and 5 colors; position 1 and any other position open nothing.
        switch (position) {
            case 0:
                StorePosterCategoryListActivity.start(adapter.context);
                eventNameFile = "store_poster";
                break;
            case 2:
                PhotoSelectActivity.start(adapter.context, "from_edit");
                break;
            case 3:
                StoreStickersListActivity.launch(adapter.context, 12);
                eventNameFile = "store_sticker";
                break;
            case 4:
                StoreFontListActivity.start(adapter.context);
                eventNameFile = "store_font";
                break;
            case 5:
                StoreColorListActivity.start(adapter.context);
                eventNameFile = "store_color";
                break;
        }

        // Runs on every tap; eventNameFile is still null for position 2 and for positions that
        // open nothing.
        Analytics.getInstance().logEvent(eventNameFile, "");
    }
}
