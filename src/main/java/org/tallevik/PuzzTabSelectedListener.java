/*
 * Switches the puzzle's bottom panels when a tab is chosen. Only the tab's position matters, and
 * each call sets the visibility of all three panels.
 */
package org.tallevik;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.drarerix.camera.fragment.PuzzFragment;

/**
 * The puzzle's three tabs show one panel each: layouts, border and corner, backgrounds.
 */
public class PuzzTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final PuzzFragment fragment;

    public PuzzTabSelectedListener(PuzzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // GONE rather than INVISIBLE means a hidden panel takes no room. Tab 1 shows only the seek
        // bar, and a position outside 0 to 2 hides all three panels.
        fragment.puzzModelSelector.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        fragment.puzzSeekBar.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        fragment.puzzBgSelector.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Reselecting a tab or leaving one does nothing, so the panels stay as the last onTabSelected
     * call set them.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
