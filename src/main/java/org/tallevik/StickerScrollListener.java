/*
 * Pauses Glide image loads for the sticker detail list while a fling is settling, and resumes them
 * on any other scroll state, idle or dragging; onScrolled does nothing.
 */
package org.tallevik;

import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;

class StickerScrollListener extends RecyclerView.OnScrollListener {
    final StickerDetailAdapter adapter;

    StickerScrollListener(StickerDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(adapter.context).pauseRequests();
        } else {
            Glide.with(adapter.context).resumeRequests();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
