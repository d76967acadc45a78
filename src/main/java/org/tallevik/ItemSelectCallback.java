/*
 * Receives the adapter, the chosen item as an untyped Object and its position.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;

public interface ItemSelectCallback {
    void onItemSelected(RecyclerView.Adapter adapter, Object item, int position);
}
