/*
 * Holds the selection and icon image views for one row of SettingsAdapter. For the adapter's
 * header view, matched by identity, both fields stay null, so only non-header rows may be bound.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sherly.sweet.camera.R;

class ItemViewHolder extends RecyclerView.ViewHolder {

    final SettingsAdapter adapter;
    ImageView selectionView;
    ImageView iconView;

    public ItemViewHolder(SettingsAdapter settingsadapter, View view) {
        super(view);
        adapter = settingsadapter;
        if (view != adapter.headerView) {
            selectionView = view.findViewById(R.id.zf);
            iconView = view.findViewById(R.id.zg);
        }
    }
}
