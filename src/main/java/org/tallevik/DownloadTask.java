/*
 * DownloadManager.download creates this and passes it to every callback. canceled is the one field
 * that changes: cancel sets it and the download thread reads it.
 */
package org.tallevik;

/**
 * A download on its way, as the DownloadCallbacks hear of it.
 */
public class DownloadTask {
    /**
     * The session's key "type/id.zip", and the id taken from it.
     */
    public final String key;
    public final int id;
    public final String fileMd5;
    /**
     * Where the file is written.
     */
    public final String filePath;
    /**
     * volatile, so a cancel set on one thread is seen by the copy loop on another.
     */
    volatile boolean canceled;

    DownloadTask(String key, String filePath, DownloadSession session) {
        this.key = key;
        // "sticker/12.zip" gives 12. A key whose name is not a number makes the constructor throw
        // NumberFormatException.
        this.id = Integer.parseInt(key.substring(key.lastIndexOf('/') + 1, key.length() - ".zip".length()));
        this.fileMd5 = session.getFileMd5();
        this.filePath = filePath;
    }
}
