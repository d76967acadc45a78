package org.tallevik;

import android.graphics.Rect;

public interface OnViewLongClickListener {
    /**
     * Receives the layer bounds, its photo path, and its editable flag.
     */
    void onLongClick(Rect bounds, String photoPath, boolean isEditable);
}
