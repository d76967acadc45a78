package org.tallevik;

/**
 * Receives the sticker path resolved by StickerSelectListener3.
 */
public interface StickerPathListener {
    void onStickerPathSelected(String path);
}
