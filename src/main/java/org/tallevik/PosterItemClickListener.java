/*
 * Item-click handler for the poster detail list. It opens StorePosterUseDetailActivity at the
 * clicked position with the full poster list and the current mode.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;

public class PosterItemClickListener implements OnItemClickListener {
    final StorePosterDetailListActivity activity;

    public PosterItemClickListener(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // Only in mode 1 are the selected photos handed over, through a static setter, before the
        // launch call.
        if (StorePosterDetailListActivity.getMode(activity) == 1) {
            StorePosterUseDetailActivity.setPosterNames(StorePosterDetailListActivity.getSelectedPhotos(activity));
        }
        StorePosterUseDetailActivity.launch(activity, StorePosterDetailListActivity.getPosters(activity), position, StorePosterDetailListActivity.getMode(activity));
    }
}
