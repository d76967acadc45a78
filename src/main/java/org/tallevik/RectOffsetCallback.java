/*
 * Lets a caller supply the mapping from a child's rect into its parent's coordinates.
 */
package org.tallevik;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Turns a rect in a descendant's coordinates into the parent's coordinates.
 */
interface RectOffsetCallback {
    /**
     * Nothing is returned, so the result can only come back through the rect that is passed in.
     */
    void offsetRect(ViewGroup parent, View child, Rect rect);
}
