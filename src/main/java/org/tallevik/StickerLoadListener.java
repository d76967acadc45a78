package org.tallevik;

import com.drarerix.camera.beans.StickerItem;

import java.util.List;

/**
 * Told by StickerLoader when a load starts (onEditStart), when it ends (onEditEnd) and what it
 * found.
 */
public interface StickerLoadListener {
    void onStickersLoaded(List<StickerItem> items);

    void onEditStart();

    void onEditEnd();
}
