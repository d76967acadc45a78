/*
 * Adapter for the filter strip, holding its own copy of the FilterItem list and a reference to the
 * selected item. Selection is tracked twice, as selectedItem and as each item's selected flag,
 * which FilterViewHolder shows as a mark; selectFirstItem keeps both in step and reports the
 * choice to the group's filter listener.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;

import java.util.ArrayList;
import java.util.List;

public class FilterMenuAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FilterItem> items;
    FilterItem selectedItem;

    final FilterHorizentationGroup group;

    public FilterMenuAdapter(FilterHorizentationGroup group, Context context) {
        this.group = group;
        this.context = context;
        items = new ArrayList<FilterItem>();

    }

    public FilterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the row root's layout attributes from XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.ef, null);

        return new FilterViewHolder(group, view);
    }

    public void selectFirstItem() {

        if (selectedItem != null) {
            selectedItem.selected = false;
        }

        // Throws IndexOutOfBoundsException when the list is empty.
        selectedItem = items.get(0);
        selectedItem.selected = true;

        if (FilterHorizentationGroup.getFilterSelectedListener(group) != null) {
            FilterHorizentationGroup.getFilterSelectedListener(group).onFilterSelected(selectedItem);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<FilterItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // Takes the first element of the argument list, so an empty list throws after the copy; it
        // neither sets that item's flag nor notifies the adapter, which selectFirstItem does.
        selectedItem = items.get(0);
    }

    public void bindItem(FilterViewHolder holder, int position) {
        FilterItem filterItem = items.get(position);
        // A new listener is made on each bind and captures the item at this position, not the
        // holder.
        holder.itemView.setOnClickListener(new FilterMenuItemClickListener(this, filterItem));
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
