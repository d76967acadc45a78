/*
 * Long-press handler that passes the item and its current adapter position to the ItemAdapter's
 * long-click listener. It returns true, which consumes the event, only when that listener exists
 * and returns true.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {

    final ItemAdapter adapter;
    final Object item;
    final RecyclerView.ViewHolder holder;

    ItemLongClickListener(ItemAdapter adapter, Object item, RecyclerView.ViewHolder holder) {

        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // With no listener set it returns false, so the long press is not consumed.
        return adapter.longClickListener != null
                && adapter.longClickListener.onItemLongClick(adapter, item, holder.getAdapterPosition());
    }
}
