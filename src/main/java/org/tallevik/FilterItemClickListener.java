/*
 * Logs the tapped filter's title under "home_filter" and smooth-scrolls the camera bottom bar's
 * filter list to the tapped position.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * A filter tapped in the camera page's strip is logged and scrolled fully into view; applying it
 * is FilterSelectedListener's part.
 */
public class FilterItemClickListener implements OnItemClickListener<FilterItem> {
    final CameraFragment fragment;

    public FilterItemClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, FilterItem item, int position) {
        Analytics.getInstance().logEvent("home_filter", item.title);
        // position comes from the caller, such as getChildAdapterPosition in
        // FilterMenuItemClickListener; it is -1 when the view has no adapter position.
        fragment.mCameraBottomBar.filterListView.recyclerView.smoothScrollToPosition(position);
    }
}
