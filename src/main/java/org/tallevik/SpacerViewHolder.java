/*
 * An empty home row used as a spacer and for any row type that has no layout of its own.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SpacerViewHolder extends RecyclerView.ViewHolder {
    final StoreHomeAdapter owner;

    public SpacerViewHolder(StoreHomeAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }
}
