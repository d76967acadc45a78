/*
 * A ViewHolder with no binding logic that wraps its view unchanged.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder{

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
