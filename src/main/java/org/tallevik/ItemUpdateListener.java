package org.tallevik;

/**
 * Called per item change. progress is the whole percentage computed in FontDownloadListener2.
 */
public interface ItemUpdateListener {
    void onItemUpdated(int progress);
}
