/*
 * A value built once that holds a store download's key, source URL, expected md5 and length.
 * DownloadManager reads the URL and the md5, and DownloadTask copies the md5.
 */
package org.tallevik;

/**
 * One store file to download: its key "type/id.zip", where it comes from and what it must be.
 */
public class DownloadSession {
    private final String path;
    private final String url;
    private final String fileMd5;
    /**
     * Stored as given; getFileLength returns it unchanged.
     */
    private final long fileLength;
    /**
     * Bytes already there and the state a download starts from; every caller starts from 0.
     */
    private final long downloaded;
    private final int state;

    public DownloadSession(String path, String url, String fileMd5, long fileLength, long downloaded, int state) {
        this.path = path;
        this.url = url;
        this.fileMd5 = fileMd5;
        this.fileLength = fileLength;
        this.downloaded = downloaded;
        this.state = state;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public long getFileLength() {
        return fileLength;
    }
}
