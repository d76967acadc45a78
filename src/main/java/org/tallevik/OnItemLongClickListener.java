/*
 * Long-press callback. Returning true marks the long press as consumed.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;

interface OnItemLongClickListener<T> {
    boolean onItemLongClick(RecyclerView.Adapter adapter, T item, int position);
}
