/*
 * Holds the icon and title views of one text-menu row, looked up once by id, plus the adapter and
 * its own itemView field set to the same view the base holder gets.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

class TextMenuViewHolder extends RecyclerView.ViewHolder {
    ImageView iconView;
    TextView titleView;
    View itemView;

    final TextMenuAdapter adapter;

    public TextMenuViewHolder(TextMenuAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        this.itemView = itemView;
        iconView = itemView.findViewById(R.id.tk);
        titleView = itemView.findViewById(R.id.t2);
    }
}
