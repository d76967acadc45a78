/*
 * StickerLoader calls onLoadEnd right before onStickersLoaded, and calls both only while a
 * listener is set.
 */
package org.tallevik;

import com.drarerix.camera.beans.StickerItem;

import java.util.List;

/**
 * Told by StickerLoader when a load starts (onLoadStart), when it ends (onLoadEnd) and what it
 * found.
 */
public interface StickerLoadListener {
    void onStickersLoaded(List<StickerItem> items);

    void onLoadStart();

    void onLoadEnd();
}
