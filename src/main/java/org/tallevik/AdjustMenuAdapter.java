/*
 * Feeds a RecyclerView of adjust-menu rows from a list of maps, each holding a drawable id under
 * "icons" and a title under "iconTitle". Selection lives in the AdjustHorizontalGroup, not here:
 * binding reads the group's selected index to show one row's mark, and AdjustMenuClickListener
 * updates that index and refreshes the list.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.customgroup.AdjustHorizontalGroup;

import java.util.ArrayList;
import java.util.Map;

public class AdjustMenuAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<Map<String, Object>> items;
    final AdjustHorizontalGroup group;


    public AdjustMenuAdapter(AdjustHorizontalGroup group, Context context, ArrayList items) {
        this.group = group;
        this.context = context;
        this.items = items;
    }

    /**
     * Inflates the row against its parent without attaching it, and sets the click listener once
     * per holder; the listener reads the holder's position at click time, so recycled holders stay
     * correct.
     */
    public AdjustMenuViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eb, parent, false);

        AdjustMenuViewHolder holder = new AdjustMenuViewHolder(this, view);

        holder.itemView.setOnClickListener(new AdjustMenuClickListener(this, holder));

        return holder;
    }

    public void bindItem(AdjustMenuViewHolder holder, int position) {

        Map<String, Object> map = items.get(position);
        // Both keys must be present with these types; a missing "icons" or "iconTitle" entry
        // throws here.
        holder.iconView.setBackgroundResource(((Integer) map.get("icons")).intValue());
        holder.titleView.setText(map.get("iconTitle").toString());

        // Only the row whose position equals the group's index shows the mark; an index of -1
        // marks none.
        int selectedIndex = AdjustHorizontalGroup.getSelectedIndex(group);
        if(selectedIndex == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        }else{
            holder.selectedMark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AdjustMenuViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
