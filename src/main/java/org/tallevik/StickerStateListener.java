/*
 * Callbacks for the start, finish and failure of a download, each given an AnimationWrapper.
 */
package org.tallevik;

interface StickerStateListener {
    void onDownloadFail(final AnimationWrapper wrapper);

    void onDownloadFinish(final AnimationWrapper wrapper);

    void onDownloadStart(final AnimationWrapper wrapper);
}
