/*
 * Callback that receives the adapter, the clicked item and its adapter position.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;

public interface OnItemClickListener<T> {
    void onItemClick(RecyclerView.Adapter adapter, T item, int position);
}
