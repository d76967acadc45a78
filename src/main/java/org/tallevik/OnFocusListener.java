/*
 * Both methods return nothing, so a listener cannot refuse or change the focus area it is given.
 */
package org.tallevik;

import android.graphics.Rect;

/**
 * FocusView's listener: onFocus gets the tapped focus area, onFocusEnd comes with every touch.
 */
public interface OnFocusListener {
    void onFocus(Rect rect);

    void onFocusEnd();
}
