/*
 * Forwards GestureDetector callbacks to PuzzLayout's static handlers. onDown and taps go straight
 * through. A scroll or a long press sets the moving flag, and a long press also calls handleMove
 * once with false. Flings are not consumed.
 */
package org.tallevik;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.drarerix.camera.puzz.PuzzLayout;

/**
 * Turns the puzzle's gestures into its touch steps: a press picks the piece, a tap toggles the
 * reselect button, a scroll lets the following moves pan or drag it, and a long press picks the
 * piece up to drop it on another.
 */
public class GestureListener implements GestureDetector.OnGestureListener {
    final PuzzLayout layout;

    public GestureListener(PuzzLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        PuzzLayout.handleDown(layout, e);
        // Reports the down event as handled.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        PuzzLayout.handleTap(layout, e);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only the flag is set; the scroll distances are not used here.
        PuzzLayout.setMoving(layout, true);
        return true;
    }

    /**
     * The detector sends no scrolls after a long press, so the moves are switched on here, and a
     * move that is not a scroll starts the drag at once.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        PuzzLayout.setMoving(layout, true);
        PuzzLayout.handleMove(layout, e, false);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Returning false reports the fling as not handled.
        return false;
    }
}
