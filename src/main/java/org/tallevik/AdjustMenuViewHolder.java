/*
 * Holds the views of one adjust-menu row, looked up once by id: icon, selection mark and title. It
 * keeps its own itemView field, set to the same view the base ViewHolder gets, and a reference to
 * its adapter.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

class AdjustMenuViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public View selectedMark;
    public TextView titleView;
    public View itemView;

    final AdjustMenuAdapter adapter;


    public AdjustMenuViewHolder(AdjustMenuAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.itemView = itemView;
        iconView = itemView.findViewById(R.id.tk);
        selectedMark = itemView.findViewById(R.id.tl);
        titleView = itemView.findViewById(R.id.t2);
    }



}
