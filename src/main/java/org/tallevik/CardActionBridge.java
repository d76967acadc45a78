package org.tallevik;

/**
 * Maps card actions onto download callbacks, each given the owner. Primary goes to finish,
 * secondary to fail and dismiss to start.
 */
class CardActionBridge implements AnimationListener {
    final AnimationWrapper owner;
    final StickerStateListener callbacks;

    CardActionBridge(AnimationWrapper activity, StickerStateListener listener) {
        this.owner = activity;
        this.callbacks = listener;
    }

    @Override
    public void onPrimaryAction() {
        callbacks.onDownloadFinish(owner);
    }

    @Override
    public void onSecondaryAction() {
        callbacks.onDownloadFail(owner);
    }

    @Override
    public void onDismissAction() {
        callbacks.onDownloadStart(owner);
    }
}
