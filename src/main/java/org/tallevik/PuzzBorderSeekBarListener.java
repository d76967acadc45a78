/*
 * Passes both seek bars' values straight to the puzzle layout.
 */
package org.tallevik;

import com.drarerix.camera.fragment.PuzzFragment;

/**
 * The first seek bar sets the gap between the pieces, the second their corner radius, both in
 * pixels.
 */
public class PuzzBorderSeekBarListener implements PuzzProgressListener {
    final PuzzFragment fragment;

    public PuzzBorderSeekBarListener(PuzzFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstProgress(int progress) {
        // The progress value is used unchanged as the border in pixels.
        fragment.puzzLayout.setBorder(progress);
    }

    @Override
    public void onSecondProgress(int progress) {
        fragment.puzzLayout.setRoundCorner(progress);
    }
}
