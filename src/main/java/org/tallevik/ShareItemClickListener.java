/*
 * On click it records the row's position as the adapter's selection and refreshes the list.
 * Position 0 calls the listener's onSecondAction and position 1 calls onFirstAction. Any other
 * position only changes the selection.
 */
package org.tallevik;

import android.view.View;

class ShareItemClickListener implements View.OnClickListener {
    final ShareAdapter adapter;
    final ShareViewHolder holder;

    ShareItemClickListener(ShareAdapter adapter, ShareViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Taken at click time, so it is the row's current position even after the list has
        // changed.
        int pos = holder.getAdapterPosition();
        adapter.selectedPosition = pos;
        adapter.notifyDataSetChanged();
        switch (pos) {
            case 0: {
                if (adapter.listener != null) {
                    adapter.listener.onSecondAction();
                }
            }
            break;
            case 1: {
                if (adapter.listener != null) {
                    adapter.listener.onFirstAction();
                }
            }
            break;
            default: {
            }
        }
    }
}
