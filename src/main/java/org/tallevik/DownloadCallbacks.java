/*
 * Empty hooks that a caller subclasses. DownloadManager calls onCreate directly on the thread that
 * starts the download and posts the other four to the main looper. onFailed's flag tells a user's
 * cancel apart from an error.
 */
package org.tallevik;

/**
 * What a download reports, on the main thread: created, started, bytes so far, then success or
 * failure (canceled by the user, or an error with its message). Override what you need.
 */
public class DownloadCallbacks {
    public void onCreate(DownloadTask task) {
    }

    public void onStart(DownloadTask task) {
    }

    public void onProgress(DownloadTask task, long progress) {
    }

    public void onSuccess(DownloadTask task) {
    }

    public void onFailed(DownloadTask task, boolean canceled, String message) {
    }
}
