/*
 * Handles the puzzle's reselect button. The piece index is stored on the fragment, and the same
 * index is then handed to the shared photo picker that the poster screen also uses.
 */
package org.tallevik;

import com.drarerix.camera.fragment.PuzzFragment;

/**
 * The puzzle's reselect button: remembers which photo is replaced and opens the picker for
 * another.
 */
public class PuzzReselectClickListener implements ReselectListener {
    final PuzzFragment fragment;

    public PuzzReselectClickListener(PuzzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReselect(int index) {
        // The index is stored before the picker opens, so the fragment already holds it when the
        // picker is shown.
        PuzzFragment.setSelectedPhotoIndex(fragment, index);
        PosterReselectClickListener.pickPhoto(fragment.getActivity(), index);
    }
}
