package org.tallevik;

import android.graphics.Rect;

public interface OnViewLongClickListener {
    /**
     * Receives the layer bounds, its photo path, and the editable flag as isPhone.
     */
    void onLongClick(Rect bounds, String photoPath, boolean isPhone);
}
