/*
 * Download callbacks for one DownloadSession on the poster use-detail screen. Each stage sets the
 * load button's status or percentage. Success or a non-canceled failure is logged to Analytics
 * under store_poster_big_dl, with value 1 or 0.
 */
package org.tallevik;

import com.drarerix.camera.beans.store.DownLoadStatus;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;

public class UseDownloadListener extends DownloadCallbacks {
    final StorePosterUseDetailActivity activity;
    final DownloadSession task;

    public UseDownloadListener(StorePosterUseDetailActivity activity, DownloadSession task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onStart(DownloadTask download) {
        super.onStart(download);
        Logger.logAll("SYJ_", "onStart");
        activity.mLoadButton.setStatus(DownLoadStatus.STARTING);
    }

    @Override
    public void onCreate(DownloadTask download) {
        super.onCreate(download);
        Logger.logAll("SYJ_", "onCreate");
    }

    @Override
    public void onProgress(DownloadTask download, long completedLength) {
        super.onProgress(download, completedLength);
        // This is long division before widening: 512 of 2048 bytes gives 51200 / 2048 = 25, stored
        // as 25.0. The file length must be nonzero. Unlike PosterDownloadListener, progress always
        // shows here.
        float f = 100L * completedLength / task.getFileLength();
        activity.mLoadButton.setProgress(f);
        Logger.logAll("SYJ_", "onProgress : " + f);
    }

    @Override
    public void onFailed(DownloadTask download, boolean isCanceled, String errMsg) {
        super.onFailed(download, isCanceled, errMsg);
        // A cancel sets PAUSE and is not logged to Analytics.
        if (isCanceled) {
            activity.mLoadButton.setStatus(DownLoadStatus.PAUSE);
        } else {
            Analytics.getInstance().logEventWithValue("store_poster_big_dl", task.getPath(), String.valueOf(0));
        }
        Logger.logAll("SYJ_", "onFailed : " + errMsg);
    }

    @Override
    public void onSuccess(DownloadTask download) {
        super.onSuccess(download);
        Analytics.getInstance().logEventWithValue("store_poster_big_dl", task.getPath(), String.valueOf(1));
        activity.mLoadButton.setStatus(DownLoadStatus.FINISH);
        Logger.logAll("SYJ_", "onSuccess");
    }
}
