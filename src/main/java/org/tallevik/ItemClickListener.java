package org.tallevik;

import android.view.View;

/**
 * Reads the adapter's listener at click time, so one set after binding still applies.
 */
class ItemClickListener implements View.OnClickListener {

    final ItemAdapter2 adapter;
    final Object item;
    final BaseViewHolder holder;

    ItemClickListener(ItemAdapter2 adapter, Object item, BaseViewHolder holder) {

        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            // Reports the holder's current position, which may differ from the bind position after
            // moves.
            adapter.clickListener.onItemClick(adapter, item, holder.getAdapterPosition());
        }
    }
}
