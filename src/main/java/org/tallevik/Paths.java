package org.tallevik;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files on external storage.
 */
public class Paths {
    /**
     * The app's folder; a store pack "type/id.zip" is unpacked into appDir/type/id.
     */
    public static final String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "hiahia";
    /**
     * The sticker packs, one folder per pack id.
     */
    public static final String stickerRootDir = appDir + File.separator + "sticker";
    /**
     * The fonts, one folder per font id: the store's font packs (type "font") unpack here.
     */
    public static final String fontDir = appDir + File.separator + "font";
    /**
     * The store zips as downloaded.
     */
    public static final String zipDir = appDir + File.separator + "zip";
    /**
     * The saved photos; the result page shows photoDir/name.jpg.
     */
    public static final String photoDir = appDir + File.separator + "photo";
}
