/*
 * Adapter that keeps the store's recommended items both in its own list field and in the
 * ItemAdapter base. Every holder inflates the same layout. Binding casts each base item to
 * StoreItemBean and forwards it to StoreRecommendViewHolder.bindSticker, which draws the thumbnail
 * and the name.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter of the store home's recommended sticker thumbnails with names; every view type
 * gets a StoreRecommendViewHolder.
 */
public class StoreRecommendAdapter extends ItemAdapter {

    /**
     * Starts out as an empty list; setItems replaces it with the caller's list.
     */
    private List<StoreItemBean> items = new ArrayList<>();

    public StoreRecommendAdapter(Context context) {
        super(context);
    }

    public void setItems(List<StoreItemBean> items) {
        // Keeps the given list and also clears and refills the base adapter with its entries.
        this.items = items;
        clear();
        addAll(items);
    }

    public StoreRecommendViewHolder createHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.d9, parent, false);
        // The holder receives this adapter as its owner.
        return new StoreRecommendViewHolder(this, layout);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        // Items must be StoreItemBean and holders must come from createHolder, or the casts throw.
        bindSticker((StoreRecommendViewHolder) viewHolder, (StoreItemBean) item);
    }

    protected void bindSticker(StoreRecommendViewHolder viewHolder, StoreItemBean themeItem) {
        viewHolder.bindSticker(themeItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed through, but createHolder builds the same holder for any value.
        return createHolder(parent, viewType);
    }
}
