/*
 * Holds one app row's click container, label and icon views, each looked up once when the holder
 * is created, plus the owning adapter. AppListAdapter.bindHolder fills and wires these views.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

class AppViewHolder extends RecyclerView.ViewHolder {
    final AppListAdapter adapter;
    LinearLayout container;
    TextView labelView;
    ImageView iconView;

    AppViewHolder(AppListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = itemView.findViewById(R.id.uv);
        labelView = itemView.findViewById(R.id.ux);
        iconView = itemView.findViewById(R.id.uw);
    }
}
