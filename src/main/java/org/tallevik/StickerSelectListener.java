package org.tallevik;

import com.drarerix.camera.beans.StickerItem;

/**
 * Gets the adapter, the tapped sticker and its position.
 */
public interface StickerSelectListener {
    void onItemSelected(ItemAdapter itemAdapter, StickerItem stickerItem, int i);
}
