package org.tallevik;

import android.support.v7.widget.RecyclerView;

class StoreHomeScrollListener extends OnScrollListenerBase {
    final StoreHomeAdapter adapter;

    StoreHomeScrollListener(StoreHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Image requests pause only while a fling settles, and resume on idle or while dragging.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            ImageLoader.with(adapter.context).pauseRequests();
        } else {
            ImageLoader.with(adapter.context).resumeRequests();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
