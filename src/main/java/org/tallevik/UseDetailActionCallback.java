/*
 * Drives the load button on StorePosterUseDetailActivity for the poster on the current ViewPager
 * page. If that poster is downloaded, the main button opens PhotoSelectActivity or
 * SimplePosterActivity, chosen by the activity's from-type. If not, it starts or cancels the
 * poster's zip download depending on the downloader's state. The cancel button stops that download
 * and forgets its started flag.
 */
package org.tallevik;

import com.drarerix.camera.beans.store.DownLoadStatus;
import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.SimplePosterActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

public class UseDetailActionCallback implements ProgressBarClickListener {
    final StorePosterUseDetailActivity activity;

    public UseDetailActionCallback(StorePosterUseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressClick() {
        int position = activity.mViewPager.getCurrentItem();
        StoreItemBean bean = activity.posters.get(position);
        if (bean.isDownLoaded()) {
            if (StorePosterUseDetailActivity.getFromType(activity) == 0) {
                // getPosterType() must hold an integer string, or parseInt throws
                // NumberFormatException.
                PhotoSelectActivity.startFromCollage(activity, Integer.parseInt(bean.getPosterType()), bean.getId());
            } else {
                SimplePosterActivity.startWithPoster(activity, StorePosterUseDetailActivity.getPosterNames(), bean.getId());
            }
        } else {
            // The path is type/id.zip, so type 3 and id 42 give 3/42.zip. onCancelClick rebuilds
            // the same string, and PosterDownloadListener reads the id back from the file name.
            String filePath = bean.getType() + "/" + bean.getId() + ".zip";
            DownloadSession task = new DownloadSession(
                    filePath,
                    bean.getZipUrl(),
                    bean.getFileMd5(),
                    bean.getFileLength(),
                    0, 0);

            int state = StorePosterUseDetailActivity.getDownloader(activity).getState(task.getPath());
            Logger.logTagged("SYJ_", "state: " + state + "-----------");
            boolean isFileExit = StorePosterUseDetailActivity.getDownloader(activity).isDownloaded(FileKeyUtils.getFilePath(filePath), task);
            // If the file is already on disk, this only sets FINISH, and no download is started or
            // canceled.
            if (isFileExit) {
                activity.mLoadButton.setStatus(DownLoadStatus.FINISH);
            } else {
                //判断是否已经开启下载
                Boolean isStart = (Boolean) StorePosterUseDetailActivity.getDownloadStates().get(task.getFileMd5());
                switch (state) {
                    case -1:
                        // In state -1, a true started flag is removed before startDownloadOf gets
                        // true, true. A missing or false flag gives false, false.
                        if (isStart != null && isStart) {
                            StorePosterUseDetailActivity.getDownloadStates().remove(task.getFileMd5());
                            StorePosterUseDetailActivity.startDownloadOf(activity, task, true, true);
                        } else {
                            StorePosterUseDetailActivity.startDownloadOf(activity, task, false, false);
                        }
                        break;
                    // State 2 and every other state both cancel the download by its path.
                    case 2:
                        StorePosterUseDetailActivity.getDownloader(activity).cancel(task.getPath());
                        break;
                    default:
                        StorePosterUseDetailActivity.getDownloader(activity).cancel(task.getPath());
                        break;
                }
            }
        }
    }

    @Override
    public void onCancelClick() {
        int position = activity.mViewPager.getCurrentItem();
        StoreItemBean bean = activity.posters.get(position);
        String filePath = bean.getType() + "/" + bean.getId() + ".zip";
        StorePosterUseDetailActivity.getDownloader(activity).cancel(filePath);
        // Removing the flag means a later state -1 starts with false, false.
        StorePosterUseDetailActivity.getDownloadStates().remove(bean.getFileMd5());
    }
}
