/*
 * Receives the photo index of the piece to replace. PuzzReselectClickListener implements it by
 * opening the photo picker.
 */
package org.tallevik;

/**
 * Told when the reselect button of the puzzle is tapped, with the index of the photo the tapped
 * piece shows.
 */
public interface ReselectListener {
    void onReselect(int index);
}
