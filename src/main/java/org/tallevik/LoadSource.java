package org.tallevik;

import android.content.Context;
import android.content.res.AssetManager;

import com.drarerix.camera.beans.StickerItem;
import com.sherly.sweet.camera.AppConfig2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads the sticker packs for StickerManager.loadAsync, on the thread it subscribes on. The first
 * time, the packs that ship with the app (assets/sticker/NAME/, holding the descriptor named by
 * the pack id and its images) are put under Paths.stickerRootDir like a downloaded pack; after
 * that only what is on disk counts, so a deleted pack stays deleted.
 */
class LoadSource implements Observable.OnSubscribe<List<StickerItem>> {

    @Override
    public void call(Subscriber<? super List<StickerItem>> subscriber) {
        Context context = AppConfig2.getContext();
        if (!PreferenceUtil.getBoolean(context, "pre_key_bundled_stickers", false)) {
            try {
                installBundledStickers(context.getAssets());
                PreferenceUtil.putBoolean(context, "pre_key_bundled_stickers", true);
            } catch (IOException e) {
                // tried again on the next load
            }
        }
        subscriber.onNext(StickerManager.loadStickers());
        subscriber.onCompleted();
    }

    private static void installBundledStickers(AssetManager assets) throws IOException {
        for (String name : assets.list("sticker")) {
            String[] files = assets.list("sticker/" + name);
            // the descriptor is the one file without an extension, named by the pack id
            String id = null;
            for (String file : files) {
                if (!file.contains(".")) {
                    id = file;
                }
            }
            if (id == null) {
                continue;
            }
            File dir = new File(Paths.stickerRootDir, id);
            dir.mkdirs();
            byte[] buffer = new byte[8192];
            for (String file : files) {
                try (InputStream in = assets.open("sticker/" + name + "/" + file);
                     OutputStream out = new FileOutputStream(new File(dir, file))) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
