package org.tallevik;

public interface ItemSelectCallback {
    /**
     * Gets the adapter, the chosen item and its adapter position.
     */
    void onItemSelected(ItemAdapter adapter, Object item, int position);
}
