/*
 * Row click handler with two modes, chosen by which constructor is used. In item mode it passes
 * the item and its current adapter position to the ItemAdapter's click listener, if one is set. In
 * settings mode it logs the position, stores it as the selected position, refreshes the whole list
 * and tells the adapter's listener.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ItemAdapter adapter;
    final Object item;
    final RecyclerView.ViewHolder holder;
    final SettingsAdapter settingsAdapter;

    ItemClickListener(ItemAdapter adapter, Object item, RecyclerView.ViewHolder holder) {

        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.settingsAdapter = null;
    }

    ItemClickListener(SettingsAdapter settingsadapter, ItemViewHolder itemviewholder) {
        settingsAdapter = settingsadapter;
        holder = itemviewholder;
        this.adapter = null;
        this.item = null;
    }

    @Override
    public void onClick(View v) {
        // settingsAdapter is non-null only from the settings constructor, so that mode is tried
        // first and the item fields, which are null in it, are never used.
        if (settingsAdapter != null) {
            onSettingsClick();
            return;
        }
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(adapter, item, holder.getAdapterPosition());
        }
    }

    private void onSettingsClick() {
        // Read at click time rather than captured at bind time, so the position stays correct
        // after items move.
        int position = holder.getAdapterPosition();
        Analytics.getInstance().logEvent("settings_water_list", "" + position);
        // Stored before notifyDataSetChanged so that rows rebound by the refresh see the new
        // selection. It is a static field, so all SettingsAdapter instances share it.
        SettingsAdapter.selectedPosition = position;
        settingsAdapter.notifyDataSetChanged();
        settingsAdapter.listener.onPositionSelected(position);
    }
}
