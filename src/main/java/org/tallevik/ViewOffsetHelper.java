/*
 * Keeps a view shifted by top and left offsets measured from where it sat when saveInitialOffsets
 * last ran. Each setter stores its offset, re-applies both shifts and returns true only when the
 * value changed.
 */
package org.tallevik;

import android.support.v4.view.ViewCompat;
import android.view.View;

class ViewOffsetHelper {

    private int topOffset;
    private int leftOffset ;
    private int initialTop ;
    private int initialLeft ;
    private final View view ;

    public ViewOffsetHelper(View view){
        this.view = view;
    }

    private void applyOffsets(){
        // Moves by the gap between the wanted and the current shift: with initialTop 100, a top
        // now at 130 and topOffset 50, it moves 20 so the top ends at 150.
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - initialTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - initialLeft));
    }

    public int getTopOffset(){
        return topOffset;
    }

    public boolean setLeftOffset(int offset){
        if (leftOffset != offset){
            leftOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    /**
     * Call this after layout so the saved positions are the laid-out ones; it then re-applies the
     * current offsets.
     */
    public void saveInitialOffsets(){
        initialTop = view.getTop();
        initialLeft = view.getLeft();
        applyOffsets();
    }

    public boolean setTopOffset(int offset){
        if (topOffset != offset){
            topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
