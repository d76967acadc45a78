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
 * Grid adapter of poster thumbnails with names; every view type gets a PosterThumbViewHolder.
 */
public class PosterAdapter2 extends ItemAdapter {

    private List<StoreItemBean> items = new ArrayList<>();

    public PosterAdapter2(Context context) {
        super(context);
    }

    public void setItems(List<StoreItemBean> items) {
        // Keeps the given list and also clears and refills the base adapter with its entries.
        this.items = items;
        clear();
        addAll(items);
    }

    public PosterThumbViewHolder createHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.d9, parent, false);
        return new PosterThumbViewHolder(this, layout);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        // Items must be StoreItemBean and holders must come from createHolder, or the casts throw.
        bindPoster((PosterThumbViewHolder) viewHolder, (StoreItemBean) item);
    }

    protected void bindPoster(PosterThumbViewHolder viewHolder, StoreItemBean themeItem) {
        viewHolder.bindPoster(themeItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
