/*
 * Subscriber for the LoadSource stream. Each emitted list goes to the StickerCallback when one was
 * given. Errors are only logged under the StickerManager tag, so the callback hears nothing when
 * loading fails.
 */
package org.tallevik;

import android.util.Log;

import com.drarerix.camera.beans.StickerItem;

import java.util.List;

import rx.Subscriber;

/**
 * Hands the packs LoadSource read to the caller's StickerCallback.
 */
class LoadSubscriber extends Subscriber<List<StickerItem>> {
    private final StickerCallback callback;

    LoadSubscriber(StickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(List<StickerItem> stickers) {
        if (callback != null) {
            callback.onStickersLoaded(stickers);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("StickerManager", "stickers not loaded", e);
    }
}
