/*
 * Shows a list of image items in a RecyclerView, with an optional header view in slot 0. The
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to createItemHolder
 * and bindItemHolder. Item rows take their icon from the "imageView" entry and get a highlighted
 * background when their adapter position equals the static selectedPosition.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;

import java.util.List;
import java.util.Map;

public class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance shares it and outside code sets it, as MaskClickListener
     * does. It is compared with adapter positions, which count the header.
     */
    public static int selectedPosition = 1;
    View headerView ;
    PositionListener listener = null;
    private Context context;
    private List<Map<String, Object>> items;

    public SettingsAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        items = list;
    }

    public ItemViewHolder createItemHolder(ViewGroup vg, int i) {
        ItemViewHolder holder;
        // i is the view type here, and type 0 only occurs for the header slot.
        if (headerView != null && i == 0) {
            holder = new ItemViewHolder(this, headerView);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.g6, vg, false);
            holder = new ItemViewHolder(this, inflate);
            // Only inflated rows get a click listener; the header row does not.
            inflate.setOnClickListener(new ItemClickListener(this, holder));
        }
        return holder;
    }

    public void setHeaderView(View view) {
        headerView = view;
        notifyItemInserted(0);
    }

    public void setOnItemClickListener(PositionListener positionListener) {
        listener = positionListener;
    }

    public void bindItemHolder(ItemViewHolder itemViewHolder, int i) {
        if (getItemViewType(i) != 0 && getItemViewType(i) == 2 && (itemViewHolder instanceof ItemViewHolder)) {
            // Adapter position i maps to items[i - 1] when slot 0 is the header, else to items[i].
            // Each map must hold an Integer under "imageView".
            itemViewHolder.iconView.setImageResource(((Integer) items.get(headerView == null ? i : i - 1).get("imageView")).intValue());
            // With a header and three items the count is 4, position 2 binds items[1], and it is
            // highlighted only when selectedPosition is 2.
            if (selectedPosition == i) {
                itemViewHolder.selectionView.setBackgroundResource(R.drawable.vr);
            } else {
                itemViewHolder.selectionView.setBackgroundResource(R.drawable.gd);
            }
        }
    }

    /**
     * Adds one slot for the header once a header view is set.
     */
    public int getItemCount() {
        return items.size() + (headerView == null ? 0 : 1);
    }

    /**
     * Returns 0 only for position 0 with a header set; every other slot is type 2, the only type
     * bindItemHolder fills.
     */
    public int getItemViewType(int i) {
        return (headerView == null || i != 0) ? 2 : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        // Casts without a check, since every holder here comes from createItemHolder.
        bindItemHolder((ItemViewHolder) baseViewHolder, i);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }
}
