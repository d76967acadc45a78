/*
 * Row click handler for StickerAdapter. It clears the previous selection's flag, stores the item
 * at the position captured at bind time as the adapter's selection, and reports it to the listener
 * if one is set.
 */
package org.tallevik;

import android.view.View;

class StickerClickListener implements View.OnClickListener {
    final StickerAdapter adapter;

    StickerClickListener(final StickerAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectedItem != null) {
            adapter.selectedItem.setSelected(false);
        }
        adapter.selectedItem = adapter.items.get(position);
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(adapter, adapter.items.get(position), position);
        }
    }

    final int position;
}
