/*
 * Handles taps on recommended sticker packs: it logs a store_recommend event, then opens the
 * pack's detail screen by its id.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

class StoreRecommendClickListener implements OnItemClickListener {
    final StoreHomeAdapter adapter;

    StoreRecommendClickListener(StoreHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter owner, Object item, int position) {
        Analytics.getInstance().logEvent("store_recommend", "");

        // The item must be a StoreItemBean, or the cast throws.
        StoreItemBean stickerItemBean = (StoreItemBean) item;
        StoreStickersDetailActivity.launch(adapter.context, stickerItemBean.getId(), 12);
    }
}
