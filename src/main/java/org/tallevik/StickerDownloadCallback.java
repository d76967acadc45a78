/*
 * Handles the sticker download button on the detail screen. A downloaded sticker has its id saved
 * as pre_key_store_sticker_id and is then opened. Otherwise a DownloadSession for
 * "<type>/<id>.zip" is built. The bar is set to FINISH if that file is already downloaded. If not,
 * the click either starts or cancels a download, depending on the downloader's state for the
 * session path. The cancel click clears the sticker's entry in the shared download-state map,
 * keyed by file MD5, and cancels by the same relative name.
 */
package org.tallevik;

import com.drarerix.camera.beans.store.DownLoadStatus;
import com.sherly.sweet.camera.AppConfig2;
import com.drarerix.camera.activity.StoreStickersDetailActivity;

public class StickerDownloadCallback implements ProgressBarClickListener  {

    final StoreStickersDetailActivity activity;

    public StickerDownloadCallback(StoreStickersDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressClick() {
        if (activity.sticker.isDownLoaded()) {
            // The id is stored as a string, for example "" + 17 gives "17".
            PreferenceUtil.putString(AppConfig2.getContext(), "pre_key_store_sticker_id", "" + StoreStickersDetailActivity.getStickerId(activity));
            StickerManager.openByCode(activity, StoreStickersDetailActivity.getStartFrom(activity));
            return;
        }
        // A type of 3 and an id of 17 give "3/17.zip".
        String downName = activity.sticker.getType() + "/" + activity.sticker.getId() + ".zip";
        DownloadSession session = new DownloadSession(downName, activity.sticker.getZipUrl(), activity.sticker.getFileMd5(), activity.sticker.getFileLength(), 0, 0);
        // The state is read before the downloaded check, but it only matters if that check fails.
        int state = StoreStickersDetailActivity.getDownloader(activity).getState(session.getPath());
        Logger.logTagged("SYJ_", "state: " + state + "-----------");
        if (StoreStickersDetailActivity.getDownloader(activity).isDownloaded(FileKeyUtils.getFilePath(downName), session)) {
            activity.progressBarView.setStatus(DownLoadStatus.FINISH);
            return;
        }
        // A missing map entry is null and counts as not downloading.
        Boolean isDownloading = (Boolean) StoreStickersDetailActivity.getDownloadStates().get(session.getFileMd5());
        switch (state) {
            case -1:
                // With a true entry, the entry is removed before the restart, and startDownloadOf
                // gets true, true instead of false, false.
                if (isDownloading != null && isDownloading) {
                    StoreStickersDetailActivity.getDownloadStates().remove(session.getFileMd5());
                    StoreStickersDetailActivity.startDownloadOf(activity, session, true, true);
                } else {
                    StoreStickersDetailActivity.startDownloadOf(activity, session, false, false);
                }
                break;
            // State 2 and every other state except -1 cancel the download at the session path.
            case 2:
                StoreStickersDetailActivity.getDownloader(activity).cancel(session.getPath());
                break;
            default:
                StoreStickersDetailActivity.getDownloader(activity).cancel(session.getPath());
                break;
        }
    }

    @Override
    public void onCancelClick() {
        StoreStickersDetailActivity.getDownloadStates().remove(activity.sticker.getFileMd5());
        String localFile = activity.sticker.getType() + "/" + activity.sticker.getId() + ".zip";
        StoreStickersDetailActivity.getDownloader(activity).cancel(localFile);
    }
}
