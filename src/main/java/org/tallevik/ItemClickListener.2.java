package org.tallevik;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final SettingsAdapter adapter;
    final ItemViewHolder holder;

    ItemClickListener(SettingsAdapter settingsadapter, ItemViewHolder itemviewholder) {
        adapter = settingsadapter;
        holder = itemviewholder;
    }

    /**
     * Uses the holder's current adapter position, which counts the header slot. The listener must
     * be set before the first click.
     */
    public void onClick(View view) {
        int i = holder.getAdapterPosition();
        Analytics.getInstance().logEvent("settings_water_list", "" + i);
        SettingsAdapter.selectedPosition = i;
        adapter.notifyDataSetChanged();
        adapter.listener.onPositionSelected(i);
    }
}
