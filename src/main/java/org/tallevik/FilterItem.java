/*
 * Mutable row model for the filter menu: filter type, icon resource, title and a selected flag
 * that FilterMenuAdapter sets and FilterViewHolder reads. Both constructors overwrite the -1 icon
 * default.
 */
package org.tallevik;

public class FilterItem {

    public FilterType filter;
    public int iconRes = -1;
    public String title;
    public boolean selected = false;

    public FilterItem(FilterType filter, int iconRes, String title){
        this(filter, iconRes, title, false);
    }

    public FilterItem(FilterType filter, int iconRes, String title, boolean selected){
        this.filter = filter;
        this.iconRes = iconRes;
        this.title = title;
        this.selected = selected;
    }
}
