package org.tallevik;

import com.drarerix.camera.beans.store.DownLoadStatus;
import com.drarerix.camera.activity.StoreStickersDetailActivity;

/**
 * Mirrors one download session onto the activity's progress bar. It reports success and failures
 * other than a cancel to analytics.
 */
public class StickerDownloadListener extends DownloadCallbacks {

    final StoreStickersDetailActivity activity;
    final DownloadSession download;

    public StickerDownloadListener(StoreStickersDetailActivity activity, DownloadSession download) {
        this.activity = activity;
        this.download = download;
    }

    @Override
    public void onStart(DownloadTask task) {
        super.onStart(task);
        Logger.logAll("SYJ_", "onStart");
        activity.progressBarView.setStatus(DownLoadStatus.STARTING);
    }

    @Override
    public void onCreate(DownloadTask task) {
        super.onCreate(task);
        Logger.logAll("SYJ_", "onCreate");
    }

    @Override
    public void onProgress(DownloadTask task, long progress) {
        super.onProgress(task, progress);
        // Based on the session's total length, e.g. 512 of 2048 bytes gives 25.
        float percent = 100 * progress / download.getFileLength();
        activity.progressBarView.setProgress(percent);
        Logger.logAll("SYJ_", "onProgress : " + percent);
    }

    @Override
    public void onSuccess(DownloadTask task) {
        super.onSuccess(task);
        activity.progressBarView.setStatus(DownLoadStatus.FINISH);
        Analytics.getInstance().logEventWithValue("store_sticker_dl", download.getUrl(), String.valueOf(1));
        Logger.logAll("SYJ_", "onSuccess");
    }

    @Override
    public void onFailed(DownloadTask task, boolean canceled, String message) {
        super.onFailed(task, canceled, message);
        // A cancel sets the bar to PAUSE. Any other failure only logs analytics value 0, against
        // 1 on success, and leaves the bar as it is.
        if (canceled) {
            activity.progressBarView.setStatus(DownLoadStatus.PAUSE);
        } else {
            Analytics.getInstance().logEventWithValue("store_sticker_dl", download.getUrl(), String.valueOf(0));
        }
        Logger.logAll("SYJ_", "onFailed : " + message);
    }
}
