/*
 * Turns a selected tab position into a FunctionMode and reports it to the action bar's
 * FunctionModeListener. The tab order puts text before sticker, unlike FunctionModeOrdinalMap but
 * like ToolbarModeOrdinalMap, where each mode's number equals its tab position plus one. For
 * example, tab 2 sends MODE_FUNCTION_STICKER, which is number 3 in that map. Nothing is sent when
 * no listener is set.
 */
package org.tallevik;

import android.support.design.widget.TabLayout;

import com.drarerix.camera.widgets.PhotoActionBar;

public class ToolbarModeListener implements TabLayout.OnTabSelectedListener {
    final PhotoActionBar actionBar;

    public ToolbarModeListener(PhotoActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * Reselection and unselection are not used. Only selection changes the mode.
     */
    @Override
    public void onTabReselected(TabLayout.Tab event) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab event) {
        // Tab index: 0 filter, 1 text, 2 sticker, 3 graffiti, 4 edit
        switch (event.getPosition()) {
            // Positions outside 0 to 4 match no case, so selecting such a tab sends nothing.
            case 0:
                // The listener is fetched again for the null check and for the call. If it is
                // null, the selection is dropped.
                if (PhotoActionBar.getActionListener(actionBar) != null) PhotoActionBar.getActionListener(actionBar).onModeChanged
                        (FunctionMode.MODE_FUNCTION_FILTER);
                break;
            case 1:
                if (PhotoActionBar.getActionListener(actionBar) != null) PhotoActionBar.getActionListener(actionBar).onModeChanged
                        (FunctionMode.MODE_FUNCTION_TEXT);
                break;
            case 2:
                if (PhotoActionBar.getActionListener(actionBar) != null) PhotoActionBar.getActionListener(actionBar).onModeChanged
                        (FunctionMode.MODE_FUNCTION_STICKER);
                break;
            case 3:
                if (PhotoActionBar.getActionListener(actionBar) != null) PhotoActionBar.getActionListener(actionBar).onModeChanged
                        (FunctionMode.MODE_FUNCTION_GRAFFITI);
                break;
            case 4:
                if (PhotoActionBar.getActionListener(actionBar) != null) PhotoActionBar.getActionListener(actionBar).onModeChanged
                        (FunctionMode.MODE_FUNCTION_EDIT);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab event) {

    }
}
