/*
 * Callback that receives the position of a selected list item.
 */
package org.tallevik;

public interface PositionListener{

    public abstract void onPositionSelected(int position);
}
