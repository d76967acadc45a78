/*
 * Each row gets its own listener holding the adapter and the row's position. All rows read and
 * write the adapter's shared selectedColor, so only one swatch across all rows is marked. A click
 * on a saved group clears the old mark, forwards the choice to the adapter's clickListener, marks
 * the clicked swatch and redraws the list.
 */
package org.tallevik;

import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;
import com.drarerix.camera.beans.store.ColorItemBean;

/**
 * Handles a swatch click in one row. The last argument carries the swatch index within the group.
 */
class ColorRowSelectListener implements ColorSelectListener{

    ColorRowSelectListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onColorSelected(GraffitiColorType type, int mainColor, int colorA, int index) {
        // The first click on a group not yet saved only saves it and reorders the list. No
        // selection is forwarded.
        if (!AppPrefs.getInstance().getColors().contains(adapter.colors.get(position).getId())) {
            if (adapter.selectedColor != null) {
                adapter.selectedColor.setSelected(false);
            }
            adapter.selectedColor = null;
            AppPrefs.getInstance().addColor(adapter.colors.get(position).getId());
            // The refresh moves the group into the saved section at the top and rebinds, which
            // also replaces these listeners.
            adapter.colorView.refreshColors();
            return;
        }

        if (adapter.selectedColor != null) {
            adapter.selectedColor.setSelected(false);
        }

        if (adapter.clickListener != null) {
            adapter.clickListener.onColorSelected(type, mainColor, colorA, index);
        }

        // index is the swatch index that ColorViewHolder passes as the last argument.
        adapter.selectedColor = adapter.colors.get(position).colors.get(index);
        adapter.selectedColor.setSelected(true);
        // A full redraw, so the previous row's unmarked swatch repaints too.
        adapter.notifyDataSetChanged();
    }

    final ColorAdapter adapter;

    /**
     * The row's position at bind time, used to index adapter.colors.
     */
    final int position;
}
