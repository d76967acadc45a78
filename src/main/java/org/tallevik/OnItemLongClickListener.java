package org.tallevik;

/**
 * Return true to consume the long click.
 */
interface OnItemLongClickListener<T> {
    boolean onItemLongClick(ItemAdapter adapter, T item, int position);
}
