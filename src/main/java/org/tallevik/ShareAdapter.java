/*
 * Share-target adapter that builds its rows from a list of maps. Each row shows the integer
 * drawable resource under "icons" as the icon's background and the string form of "iconTitle" as
 * its title. A click handler is attached once, when the holder is created, and finds the row's
 * position at click time. It stores the selection here and calls the DualActionCallback.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 分享Item
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareViewHolder> {
    private ArrayList<Map<String, Object>> items;
    private Context context;

    public ShareAdapter(Context context, ArrayList<Map<String, Object>> params) {
        this.context = context;
        this.items = params;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ShareViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eb, parent, false);
        final ShareViewHolder holder = new ShareViewHolder(this, rootView);
        // Attached once per holder rather than on every bind. This is possible because the
        // listener reads the holder's position when clicked.
        holder.itemView.setOnClickListener(new ShareItemClickListener(this, holder));
        return holder;
    }

    /**
     * -1 until the first click. ShareItemClickListener writes it.
     */
    int selectedPosition = -1;

    public void bindItemHolder(ShareViewHolder holder, int pos) {
        // Each map must hold an Integer under "icons" and a non-null value under "iconTitle". A
        // missing icon fails on unboxing, and a missing title fails on toString.
        holder.iconView.setBackgroundResource((Integer) items.get(pos).get("icons"));
        holder.titleView.setText(items.get(pos).get("iconTitle").toString());
    }

    /**
     * Read by ShareItemClickListener on each click. While it is null, clicks only update the
     * selection.
     */
    DualActionCallback listener;

    public void setListener(DualActionCallback listener) {
        this.listener = listener;
    }
}
