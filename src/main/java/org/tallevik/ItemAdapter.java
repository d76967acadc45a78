/*
 * Base RecyclerView adapter over an internal list. Subclasses implement bindItem and may override
 * bindItemAt. onBindViewHolder attaches new click and long-click handlers on each bind, then calls
 * both. The mutators change only the list; telling RecyclerView about changes is the caller's job.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * List-backed adapter that installs click and long-click handlers on every bound row.
 */
public abstract class ItemAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    protected Context context;

    /**
     * Never null: it starts empty and is only cleared or appended to.
     */
    private List<T> items = new ArrayList<>();

    /**
     * Returns the live list, and changes made through it do not notify the adapter.
     */
    public List<T> getItems() {
        return items;
    }


    /**
     * Positions at or past the end give null, and a negative position throws.
     */
    public T getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    /**
     * Like addAll, this does not notify; the caller must call notifyDataSetChanged.
     */
    public void clear() {
        items.clear();
    }

    public void addAll(List<T> list) {
        // A null list is ignored. Callers must notify after adding.
        if (list != null)
            items.addAll(list);
    }

    protected abstract void bindItem(final V vh, T item);

    /**
     * Hook run after bindItem with the position; it is empty by default.
     */
    protected void bindItemAt(V holder, T item, int position) {
    }

    public ItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Package-private, like longClickListener, which can be set only from within this package.
     */
    OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    OnItemLongClickListener longClickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final V holder, int position) {
        // The item is read by position, so the list must still match the count RecyclerView was
        // last told.
        final T item = items.get(position);
        // New handlers on each bind so they carry the item now shown in this row.
        holder.itemView.setOnClickListener(new ItemClickListener(ItemAdapter.this, item, holder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(ItemAdapter.this, item, holder));
        // The handlers are set before bindItem, so a subclass may replace them there.
        bindItem(holder, item);
        bindItemAt(holder, item, position);
    }

}
