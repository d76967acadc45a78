/*
 * Holds a share row's icon and title views, found once from the row layout, along with the owning
 * adapter. Its own itemView field refers to the same view as the inherited one.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

class ShareViewHolder extends RecyclerView.ViewHolder {

    final ShareAdapter adapter;
    ImageView iconView;
    TextView titleView;
    View itemView;

    public ShareViewHolder(ShareAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        iconView = itemView.findViewById(R.id.tk);
        titleView = itemView.findViewById(R.id.t2);
    }
}
