/*
 * Binds one FilterItem to a filter row: sets the title, loads the icon resource into the image
 * with Glide, and shows the selection mark only when the item's selected flag is set. Views are
 * looked up once by id in the constructor.
 */
package org.tallevik;

import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    private ImageView iconView;
    private TextView titleView;
    private View selectedMark;

    final FilterHorizentationGroup group;

    public FilterViewHolder(FilterHorizentationGroup group, View view) {
        super(view);

        this.group = group;

        titleView = view.findViewById(R.id.tw);
        iconView = view.findViewById(R.id.tu);
        selectedMark = view.findViewById(R.id.tv);
    }

    public void bindItem(FilterItem item) {
        titleView.setText(item.title);
        // The id is boxed to an Integer so Glide treats it as a drawable resource id rather than a
        // path.
        Glide.with(itemView.getContext()).load(Integer.valueOf(item.iconRes)).into(iconView);

        if (item.selected) {
            selectedMark.setVisibility(View.VISIBLE);
        } else {
            selectedMark.setVisibility(View.GONE);
        }

    }


}
