/*
 * OnSubscribe that emits one sticker list and then completes. The bundled asset zips are unpacked
 * into the sticker root only while a preference flag is unset. StickerManager.loadStickers is then
 * emitted, whether or not the unpacking succeeded.
 */
package org.tallevik;

import android.content.Context;
import android.content.res.AssetManager;

import com.drarerix.camera.beans.StickerItem;
import com.sherly.sweet.camera.AppConfig2;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads the sticker packs for StickerManager.loadAsync, on the thread it subscribes on. The first
 * time, the packs that ship with the app (assets/sticker/NAME.zip, each holding its folder ID/ with
 * the descriptor ID and the images) are unpacked under Paths.stickerRootDir like a downloaded
 * pack; after that only what is on disk counts, so a deleted pack stays deleted.
 */
class LoadSource implements Observable.OnSubscribe<List<StickerItem>> {

    @Override
    public void call(Subscriber<? super List<StickerItem>> subscriber) {
        Context context = AppConfig2.getContext();
        // The flag is set only after every zip has unpacked, so after an IOException all of them
        // are unpacked again on the next load.
        if (!PreferenceUtil.getBoolean(context, "pre_key_bundled_stickers", false)) {
            try {
                AssetManager assets = context.getAssets();
                // list gives names inside assets/sticker, so each is opened by its full asset
                // path.
                for (String name : assets.list("sticker")) {
                    DownloadManager.unpack(assets.open("sticker/" + name), new File(Paths.stickerRootDir));
                }
                PreferenceUtil.putBoolean(context, "pre_key_bundled_stickers", true);
            } catch (IOException e) {
                // tried again on the next load
            }
        }
        subscriber.onNext(StickerManager.loadStickers());
        subscriber.onCompleted();
    }
}
