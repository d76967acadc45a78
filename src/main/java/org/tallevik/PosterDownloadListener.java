/*
 * Download callbacks for the poster detail list, tied to one DownloadSession. They drive the
 * bottom progress view: a live percentage when a single poster is checked, a downloaded-of-checked
 * count otherwise, and FINISH once all checked posters are in. They log each outcome to Analytics,
 * and on success they remove the finished poster from the to-download list using the id in its
 * file name.
 */
package org.tallevik;

import com.drarerix.camera.beans.store.DownLoadStatus;
import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.List;

public class PosterDownloadListener extends DownloadCallbacks {
    final StorePosterDetailListActivity activity;
    final DownloadSession task;

    public PosterDownloadListener(StorePosterDetailListActivity activity, DownloadSession task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onStart(DownloadTask download) {
        super.onStart(download);
        Logger.logAll("SYJ_", "onStart");
        activity.mBottomProgressView.setStatus(DownLoadStatus.STARTING);
    }

    @Override
    public void onCreate(DownloadTask download) {
        super.onCreate(download);
        Logger.logAll("SYJ_", "onCreate");
    }

    @Override
    public void onProgress(DownloadTask download, long completedLength) {
        super.onProgress(download, completedLength);
        // This is long arithmetic, truncated before widening: 1000 of 3000 bytes gives 100000 /
        // 3000 = 33, stored as 33.0. The session's file length must be nonzero.
        float progress = 100L * completedLength / task.getFileLength();
        // With one poster checked, live progress shows only while the downloaded count differs
        // from 1.
        if (StorePosterDetailListActivity.getCheckedCount(activity) == 1//只有单张相片的时候下载需要才有实时进度，多张进度需要看下载张数
                && StorePosterDetailListActivity.getDownloadedCount(activity) != StorePosterDetailListActivity.getCheckedCount(activity)) {
            activity.mBottomProgressView.setProgress(progress);
        }
        Logger.logAll("SYJ_", "onProgress : " + progress);
    }

    @Override
    public void onFailed(DownloadTask download, boolean isCanceled, String errMsg) {
        super.onFailed(download, isCanceled, errMsg);
        if (isCanceled) {
            activity.mBottomProgressView.setStatus(DownLoadStatus.PAUSE);
            // A canceled download marks its fileMd5 as true in the map from getDownloadFlags(),
            // which takes no activity argument.
            StorePosterDetailListActivity.getDownloadFlags().put(download.fileMd5, true);
        } else {
            Analytics.getInstance().logEventWithValue("store_poster_list_dl_all", task.getPath(), String.valueOf(0));
        }
        Logger.logAll("SYJ_", "onFailed : " + errMsg);
    }

    @Override
    public void onSuccess(DownloadTask download) {
        super.onSuccess(download);
        Analytics.getInstance().logEventWithValue("store_poster_list_dl_all", task.getPath(), String.valueOf(1));
        StorePosterDetailListActivity.incrementDownloaded(activity);
        // With 3 posters checked, the first two successes show 1 of 3 and 2 of 3. The third
        // reaches 3 >= 3, sets FINISH and calls onClickSelect.
        if (StorePosterDetailListActivity.getDownloadedCount(activity) >= StorePosterDetailListActivity.getCheckedCount(activity)) {
            activity.mBottomProgressView.setStatus(DownLoadStatus.FINISH);
            activity.onClickSelect();
        } else {
            activity.mBottomProgressView.setProgress(StorePosterDetailListActivity.getDownloadedCount(activity), StorePosterDetailListActivity.getCheckedCount(activity));
        }
        Logger.logAll("SYJ_", "onSuccess");
        // 下载成功之后纠错
        String path = download.filePath;
        // For a path like 3/42.zip this takes the text between the last slash and the last dot,
        // giving 42. The file name must be an integer followed by a dot, or substring or parseInt
        // throws.
        int id = Integer.parseInt(path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));// 根据文件名拿ID
        for (StoreItemBean bean : (List<StoreItemBean>) StorePosterDetailListActivity.getToDownload(activity)) {
            if (bean.getId() == id) {
                bean.setChecked(false); // 将待下载列表取消选中
                StorePosterDetailListActivity.getToDownload(activity).remove(bean);
                // Ids are unique in the list; going on after the remove would break the iteration.
                break;
            }
        }
    }
}
