package org.tallevik;

import android.view.View;

/**
 * Holder for a cell with no data to bind; it only wraps the view.
 */
public class PlaceholderViewHolder extends BaseViewHolder{

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
