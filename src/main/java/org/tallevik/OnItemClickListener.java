package org.tallevik;

/**
 * Receives the row item and its position at click time.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ItemAdapter adapter, T item, int position);
}
