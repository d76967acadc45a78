/*
 * Handles a tap on one layout model in the puzzle's model list. The tapped position is used as an
 * index into the fragment's piece sets, and the puzzle is then redrawn.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.fragment.PuzzFragment;

/**
 * A tapped layout model lays the photos out in the piece set at the same position of the config.
 */
public class PuzzModelItemClickListener implements OnItemClickListener {
    final PuzzFragment fragment;

    public PuzzModelItemClickListener(PuzzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // A position of -1, which is RecyclerView.NO_POSITION, or a position past the last piece
        // set leaves the puzzle unchanged.
        if (position >= 0 && position < PuzzFragment.getPieceSets(fragment).size()) {
            PuzzFragment.setPieceSetIndex(fragment, position);
            fragment.updatePuzzle();
        }
    }
}
