/*
 * Wraps StickerManager.loadAsync for a single listener held in a field. setListener must come
 * before load, or onLoadStart is never sent.
 */
package org.tallevik;

import com.drarerix.camera.beans.StickerItem;
import com.sherly.sweet.camera.AppConfig2;

import java.util.List;

/**
 * Loads the sticker list off the main thread (StickerManager.loadAsync) for one listener, in the
 * order the user gave the packs in the sticker manager. After release, loads still running
 * deliver to nobody.
 */
public class StickerLoader implements StickerCallback {
    private StickerLoadListener listener;

    public void setListener(StickerLoadListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onLoadStart();
        }
        StickerManager.loadAsync(this);
    }

    public void release() {
        listener = null;
    }

    @Override
    public void onStickersLoaded(List<StickerItem> items) {
        // Sorting happens only while a listener is set, so a released loader drops the result
        // unsorted. The listener hears the end of loading before it receives the list.
        if (listener != null) {
            StickerManager.sortByOrder(AppConfig2.getContext(), items);
            listener.onLoadEnd();
            listener.onStickersLoaded(items);
        }
    }
}
