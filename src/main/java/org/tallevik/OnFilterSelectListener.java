/*
 * Callback taking the FilterItem that was selected.
 */
package org.tallevik;

public interface OnFilterSelectListener {

    void onFilterSelected(FilterItem item);
}
