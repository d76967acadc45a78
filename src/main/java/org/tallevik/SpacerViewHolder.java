package org.tallevik;

import android.view.View;

/**
 * Home row with no bound data; only its layout is shown.
 */
class SpacerViewHolder extends BaseViewHolder {
    final StoreHomeAdapter owner;

    public SpacerViewHolder(StoreHomeAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }
}
