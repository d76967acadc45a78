/*
 * Forwards the reselect button's tap to the puzzle's reselect listener, using the highlighted
 * piece's photo index.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.puzz.PuzzLayout;

/**
 * The reselect button sits on the piece last tapped; it reports the photo that piece shows.
 */
public class ReselectClickListener implements View.OnClickListener {
    final PuzzLayout layout;

    public ReselectClickListener(PuzzLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        PieceView piece = PuzzLayout.getHighlightPiece(layout);
        // Nothing happens if no listener is set or no piece is highlighted, so a tap before any
        // piece is chosen is ignored.
        if (PuzzLayout.getReselectListener(layout) != null && piece != null) {
            PuzzLayout.getReselectListener(layout).onReselect(piece.getBindPiece().getIndex());
        }
    }
}
