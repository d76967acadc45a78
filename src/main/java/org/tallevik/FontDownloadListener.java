/*
 * Mirrors a font download's lifecycle on the detail screen's bottom progress bar. Start, progress,
 * cancel and success each update the bar. Outcomes are logged to Analytics under "store_font_dl",
 * keyed by session path: "1" for success and "0" for a failure that wasn't a cancel. The session
 * supplies the expected length used to compute percentages.
 */
package org.tallevik;

import com.drarerix.camera.beans.store.DownLoadStatus;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;

public class FontDownloadListener extends DownloadCallbacks {
    final StoreFontDetailActivity activity;
    final DownloadSession session;

    public FontDownloadListener(StoreFontDetailActivity activity, DownloadSession session) {
        this.activity = activity;
        this.session = session;
    }

    @Override
    public void onStart(DownloadTask task) {
        super.onStart(task);
        Logger.logAll(new Object[]{"SYJ_", "onStart"});
        this.activity.mDownLoadBottomProgress.setStatus(DownLoadStatus.STARTING);
    }

    @Override
    public void onCreate(DownloadTask task) {
        super.onCreate(task);
        Logger.logAll(new Object[]{"SYJ_", "onCreate"});
    }

    @Override
    public void onProgress(DownloadTask task, long writedLen) {
        super.onProgress(task, writedLen);
        // The division is done in long arithmetic before the float conversion, so fractions are
        // dropped. For example, 1500 of 4000 bytes gives 150000 / 4000 = 37, shown as 37.0.
        float progress = 100L * writedLen / this.session.getFileLength();
        this.activity.mDownLoadBottomProgress.setProgress(progress);
        Logger.logAll(new Object[]{"SYJ_", "onProgress : " + progress});
    }

    @Override
    public void onFailed(DownloadTask task, boolean isCanceled, String message) {
        super.onFailed(task, isCanceled, message);
        // A cancelled download shows as paused. Any other failure only logs the "0" event and
        // leaves the bar's status as it was.
        if (isCanceled) {
            this.activity.mDownLoadBottomProgress.setStatus(DownLoadStatus.PAUSE);
        } else {
            Analytics.getInstance().logEventWithValue("store_font_dl", this.session.getPath(), String.valueOf(0));
        }
        Logger.logAll(new Object[]{"SYJ_", "onFailed : " + message});
    }

    @Override
    public void onSuccess(DownloadTask task) {
        super.onSuccess(task);
        this.activity.mDownLoadBottomProgress.setStatus(DownLoadStatus.FINISH);
        Logger.logAll(new Object[]{"SYJ_", "onSuccess"});
        Analytics.getInstance().logEventWithValue("store_font_dl", this.session.getPath(), String.valueOf(1));
    }
}
