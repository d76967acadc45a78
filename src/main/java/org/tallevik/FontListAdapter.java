/*
 * Lists store fonts in rows. setItems swaps in a new list, onCreateViewHolder inflates a
 * FontListHolder for each row, and the inherited binding path hands each StoreItemBean to that
 * holder's bindFont.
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

public class FontListAdapter extends ItemAdapter {

    public FontListAdapter(Context context) {
        super(context);
    }

    /**
     * Clearing before adding replaces the list instead of appending to it; notifyDataSetChanged
     * then redraws every row.
     */
    public void setItems(List<StoreItemBean> items) {
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    public FontListHolder createHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.ff, parent, false);
        return new FontListHolder(this, layout);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        // Both casts hold because onCreateViewHolder only ever builds FontListHolder rows and
        // setItems only takes StoreItemBean items.
        bindFont((FontListHolder)viewHolder, (StoreItemBean) item);
    }

    protected void bindFont(FontListHolder viewHolder, StoreItemBean font) {
        viewHolder.bindFont(font);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
