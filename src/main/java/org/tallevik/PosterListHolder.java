/*
 * A home row holding a nested RecyclerView, which StoreHomeAdapter fills with a two-column grid of
 * categories.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sherly.sweet.camera.R;

class PosterListHolder extends RecyclerView.ViewHolder {
    RecyclerView recyclerView;
    final StoreHomeAdapter owner;

    public PosterListHolder(StoreHomeAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        recyclerView = itemView.findViewById(R.id.va);
    }
}
