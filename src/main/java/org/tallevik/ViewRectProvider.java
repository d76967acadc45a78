/*
 * RectOffsetCallback that passes parent, child and rect straight to
 * ViewRectUtils.getDescendantRect.
 */
package org.tallevik;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * View的位置信息
 */

class ViewRectProvider implements RectOffsetCallback {
    @Override
    public void offsetRect(ViewGroup parent, View child, Rect rect) {
        ViewRectUtils.getDescendantRect(parent, child, rect);
    }
}
