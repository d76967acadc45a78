/*
 * Joins Paths.zipDir and the key with the platform separator; the slashes inside the key are kept
 * as they are.
 */
package org.tallevik;

import java.io.File;

/**
 * Where a store download "type/id.zip" is kept on this device.
 */
public class FileKeyUtils {
    /**
     * For example, "sticker/12.zip" gives Paths.zipDir/sticker/12.zip.
     */
    public static String getFilePath(String key) {
        return Paths.zipDir + File.separator + key;
    }
}
