/*
 * Theme picker adapter that inflates one layout per row and binds each ThemeItem's image and text
 * through ThemeViewHolder. The base class holds the items that get bound.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;

import java.util.ArrayList;
import java.util.List;

public class ThemeAdapter extends ItemAdapter {
    private List<ThemeItem> items = new ArrayList();

    public ThemeAdapter(Context context) {
        super(context);
    }

    public void setItems(List<ThemeItem> list) {
        // The list is kept here and also copied into the base class, but no redraw is requested,
        // so the caller must notify.
        this.items = list;
        clear();
        addAll(list);
    }

    public ThemeViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.d8, parent, false);
        return new ThemeViewHolder(this, v);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item) {
        bindThemeItem((ThemeViewHolder) holder, (ThemeItem) item);
    }

    protected void bindThemeItem(ThemeViewHolder holder, ThemeItem item) {
        holder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
