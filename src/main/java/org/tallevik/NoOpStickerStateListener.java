/*
 * Passed where a StickerStateListener is required but nothing should react to downloads; each
 * method returns at once.
 */
package org.tallevik;

/**
 * Sticker state listener that ignores every download callback.
 */
class NoOpStickerStateListener implements StickerStateListener {
    @Override
    public void onDownloadStart(AnimationWrapper wrapper) {

    }

    @Override
    public void onDownloadFinish(AnimationWrapper wrapper) {

    }

    @Override
    public void onDownloadFail(AnimationWrapper wrapper) {

    }
}
