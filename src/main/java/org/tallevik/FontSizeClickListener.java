/*
 * Handles a tap on one font-size row by moving the selection to that position and telling the
 * picker's listener.
 */
package org.tallevik;

import android.view.View;

class FontSizeClickListener implements  View.OnClickListener{

    FontSizeClickListener(FontSizeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectedSize != null) {
            adapter.selectedSize.setSelected(false);
        }

        if (adapter.picker.listener != null) {
            adapter.picker.listener.onFontSizeSelected(adapter.sizes.get(position), position);
        }
      adapter.sizes.get(position).setSelected(true);
      adapter.selectedSize = adapter.sizes.get(position);
      adapter.notifyDataSetChanged();
    }

    final FontSizeAdapter adapter;
    final int position;
}
