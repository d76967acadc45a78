/*
 * Feeds the text-tool menu from a list of maps, each with a title under "textIconTitles" and a
 * drawable id under "textIconImg". It reuses the adjust menu's row layout but keeps no selection
 * state; each holder gets one TextMenuClickListener at creation, which turns taps into callbacks
 * on the TextHorizontalGroup.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.customgroup.TextHorizontalGroup;

import java.util.ArrayList;
import java.util.Map;

public class TextMenuAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<Map<String,Object>> items;

    final TextHorizontalGroup group;

    public TextMenuAdapter(TextHorizontalGroup group, Context context,  ArrayList items){
        this.group = group;
        this.context=context;
        this.items=items;

    }
    public TextMenuViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, as a RecyclerView adapter must.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eb, parent, false);

        TextMenuViewHolder holder = new TextMenuViewHolder(this, view);

        holder.itemView.setOnClickListener(new TextMenuClickListener(this, holder));
        return holder;
    }

    public void bindItem(TextMenuViewHolder holder, int position) {
        Map<String, Object> map = items.get(position);
        // Both keys must exist; a missing title or icon entry throws while binding.
        holder.titleView.setText(map.get("textIconTitles").toString());
        holder.iconView.setBackgroundResource(((Integer) map.get("textIconImg")).intValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TextMenuViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
