package org.tallevik;

/**
 * Receives the sticker path resolved by StickerResClickListener.
 */
public interface StickerPathListener {
    void onStickerPathSelected(String path);
}
