/*
 * Handles a tap on one filter in a FilterHorizentationGroup's list. It clears the old selection,
 * tells the group's filter-selected and item-click listeners, then marks the tapped item as
 * selected and redraws the list. Each listener is fetched through the group's static accessors and
 * skipped when it is null.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;

class FilterMenuItemClickListener implements View.OnClickListener {
    final FilterMenuAdapter adapter;
    final FilterItem item;

    FilterMenuItemClickListener(FilterMenuAdapter adapter, FilterItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedItem != null) {
            // The old selection is cleared here; clicking the item that is already selected sets
            // it back on below.
            adapter.selectedItem.selected = false;
        }

        // The listener runs before the adapter records the new selection.
        if (FilterHorizentationGroup.getFilterSelectedListener(adapter.group) != null) {
            FilterHorizentationGroup.getFilterSelectedListener(adapter.group).onFilterSelected(item);
        }
        if (FilterHorizentationGroup.getItemClickListener(adapter.group) != null) {
            // The tapped view's adapter position is looked up from the group's recycler view at
            // the moment of the click.
            FilterHorizentationGroup.getItemClickListener(adapter.group).onItemClick(adapter, item,
                    adapter.group.recyclerView.getChildAdapterPosition(v));
        }

        adapter.selectedItem = item;
        adapter.selectedItem.selected = true;
        // Rebinds every row, so the highlight moves from the old selection to the new one.
        adapter.notifyDataSetChanged();
    }

}
