/* Stands in for the page-tap listener of crosswall's coverflow library (me.crosswall.lib.coverflow, not served), which the app's copy names org.tallevik.PositionClickListener. */
package org.tallevik;

import android.view.View;

public interface PositionClickListener {
    /**
     * view is the tapped page (null if the tap fell between pages); position is its adapter
     * position.
     */
    void onItemClick(View view, int position);
}
