/*
 * Adapter for store items, each row being a StoreItemViewHolder inflated from one layout with the
 * adapter's context. Of the two binding hooks, the positional one hands the bean and its position
 * to the holder, which uses the position to alternate alignment. The other hook does nothing.
 * setItems replaces the contents and redraws.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.List;

public class StoreItemAdapter extends ItemAdapter {
    public StoreItemAdapter(Context context) {
        super(context);
    }

    public void setItems(List<StoreItemBean> list) {
        // The old contents are cleared first, so the call replaces the items rather than appending
        // to them.
        clear();
        addAll(list);
        notifyDataSetChanged();
    }

    public StoreItemViewHolder createHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.f_, viewGroup, false);
        return new StoreItemViewHolder(this, inflate);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder baseViewHolder, Object storeItemBean) {
        bindStoreItem((StoreItemViewHolder) baseViewHolder, (StoreItemBean) storeItemBean);
    }

    @Override
    protected void bindItemAt(RecyclerView.ViewHolder baseViewHolder, Object storeItemBean, int i) {
        bindStoreItemAt((StoreItemViewHolder) baseViewHolder, (StoreItemBean) storeItemBean, i);
    }

    protected void bindStoreItem(StoreItemViewHolder storeItemViewHolder, StoreItemBean storeItemBean) {
    }

    /**
     * The position is passed through so the holder can choose left or right alignment.
     */
    protected void bindStoreItemAt(StoreItemViewHolder storeItemViewHolder, StoreItemBean storeItemBean, int i) {
        storeItemViewHolder.bind(storeItemBean, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }
}
