/*
 * Callbacks for a sticker row's delete and move-to-top buttons.
 */
package org.tallevik;

public interface StickerActionListener {
    void onDelete();
    void onMoveTop();
}
