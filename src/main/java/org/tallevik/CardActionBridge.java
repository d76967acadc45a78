/*
 * Turns AnimationListener callbacks into StickerStateListener calls that carry the owning
 * AnimationWrapper. Primary action reports download finish, secondary action reports download
 * fail, and dismiss reports download start.
 */
package org.tallevik;

class CardActionBridge implements AnimationListener {
    final AnimationWrapper owner;
    final StickerStateListener callbacks;

    CardActionBridge(AnimationWrapper owner, StickerStateListener callbacks) {
        this.owner = owner;
        this.callbacks = callbacks;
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
