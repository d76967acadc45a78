/*
 * Reacts to a poster's progress bar. FINISH opens the poster, either in the simple poster editor
 * or in the photo picker depending on the owner's storeType. Any other status checks the download
 * state. It rebuilds a DownloadSession from the store item so its path matches the one the
 * download manager keys on. It also consults the static checkedStates map, keyed by file md5,
 * which StoreListAdapter shares with this class.
 */
package org.tallevik;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.SimplePosterActivity;
import com.drarerix.camera.beans.store.DownLoadStatus;
import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * Handles taps on a poster's progress bar. It opens the poster once downloaded; otherwise it
 * starts, resumes or pauses the download.
 */
class PosterProgressClickListener implements DownloadStatusListener {
    final PosterViewHolder holder;
    final StoreItemBean themeItem;

    PosterProgressClickListener(PosterViewHolder holder, StoreItemBean themeItem) {
        this.holder = holder;
        this.themeItem = themeItem;
    }

    @Override
    public void onStatusChanged(DownLoadStatus status) {
        if (status != DownLoadStatus.FINISH) {
            // The zip is saved under the item's type folder, named after its id.
            String savePath = themeItem.getType() + "/" + themeItem.getId() + ".zip";
            DownloadSession task = new DownloadSession(savePath, themeItem.getZipUrl(),
                    themeItem.getFileMd5(), themeItem.getFileLength(), 0L, 0);

            // The state is looked up by the task's path, so the path built above must match the
            // one the download was started with.
            int state = holder.owner.downloadManager.getState(task.getPath());
            // A complete local file takes priority over the manager's status and only marks the
            // bar finished.
            boolean isLocalFileReady = holder.owner.downloadManager.isDownloaded(FileKeyUtils.getFilePath(savePath), task);
            if (isLocalFileReady) {
                holder.progressBar.finish();
            } else {
                Boolean isChecked = StoreListAdapter.checkedStates.get(themeItem.getFileMd5());
                switch (state) {
                    // -1 means not running. An md5 flagged true in checkedStates by a user-stopped
                    // download is removed, and the download resumes with continue set. Otherwise a
                    // fresh download starts.
                    case -1:
                        if (isChecked != null && isChecked) {
                            StoreListAdapter.checkedStates.remove(task.getFileMd5());
                            holder.startDownload(task, true, true);
                            break;
                        }
                        holder.startDownload(task, false, false);
                        holder.progressBar.start();
                        break;
                    // Status 2 pauses the download and shows the bar paused; any other status only
                    // pauses the manager.
                    case 2:
                        holder.owner.downloadManager.cancel(task.getPath());
                        holder.progressBar.pause();
                        break;
                    default:
                        holder.owner.downloadManager.cancel(task.getPath());
                        break;
                }
            }
        } else {
            // storeType 1 sends the owner's selected ids and this poster to the simple poster
            // editor. Any other value opens the picker with the poster type.
            if (holder.owner.storeType == 1) {
                SimplePosterActivity.startWithPoster(holder.owner.context, holder.owner.selectedIds,
                        themeItem.getId());
            } else {
                // posterType must be a decimal integer string here, or parseInt throws
                // NumberFormatException.
                PhotoSelectActivity.startFromCollage(holder.owner.context, Integer.parseInt(themeItem.getPosterType()),
                        themeItem.getId());
            }
        }
    }

}
