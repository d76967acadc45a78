/*
 * Converts a rect from the target's coordinates to the layer's, then adds the target's scroll,
 * modifying the passed rect in place.
 */
package org.tallevik;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

class ScrollRectOffsetter implements RectOffsetCallback {

        @Override
        public void offsetRect(ViewGroup layer, View target, Rect currentContentBounds) {
            // The target must be a descendant of the layer, or Android throws
            // IllegalArgumentException. Example: a target scrolled by (0, 120) shifts the rect
            // down by 120 more.
            layer.offsetDescendantRectToMyCoords(target, currentContentBounds);
            currentContentBounds.offset(target.getScrollX(), target.getScrollY());
        }

}
