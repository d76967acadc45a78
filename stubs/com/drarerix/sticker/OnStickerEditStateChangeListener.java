/* Stands in for the edit-state listener of the sticker-view library (com.drarerix.sticker, not served). */
package com.drarerix.sticker;

public interface OnStickerEditStateChangeListener {
    /**
     * True when the first change after setStartEdit(false) is made (a sticker added, moved,
     * scaled, rotated, flipped or deleted); false when setStartEdit(false) ends a started edit.
     */
    void onEditStateChanged(boolean started);
}
