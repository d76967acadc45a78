package org.tallevik;

/**
 * Called per item change. progress is the whole percentage computed in FontPanelDownloadListener.
 */
public interface ItemUpdateListener {
    void onItemUpdated(int progress);
}
