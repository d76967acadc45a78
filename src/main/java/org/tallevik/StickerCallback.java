/*
 * Receives the loaded sticker packs.
 */
package org.tallevik;

import com.drarerix.camera.beans.StickerItem;

import java.util.List;

/**
 * Hears the sticker packs StickerManager.loadAsync has read, on the main thread.
 */
public interface StickerCallback {
    /**
     * The whole list arrives in one call.
     */
    void onStickersLoaded(List<StickerItem> stickers);
}
