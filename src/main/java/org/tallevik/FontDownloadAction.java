/*
 * Handles taps on the font detail screen's progress bar and its cancel control. When the font is
 * already downloaded, a tap passes the font id on by local broadcast and closes the store screens.
 * Otherwise it builds a DownloadSession for the font's zip and, depending on the downloader's
 * state for that path, marks it finished, starts a download or cancels one. Pending flags live in
 * a map from file MD5 to Boolean, shared through StoreFontDetailActivity.getDownloadStates(), and
 * the cancel path clears the flag as well.
 */
package org.tallevik;

import com.drarerix.camera.beans.store.DownLoadStatus;
import android.support.v4.content.LocalBroadcastManager;
import android.content.Intent;

import com.sherly.sweet.camera.AppConfig2;
import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;

public class FontDownloadAction implements ProgressBarClickListener {
    final StoreFontDetailActivity activity;

    public FontDownloadAction(StoreFontDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressClick() {
        if (StoreFontDetailActivity.getStoreItem(this.activity).isDownLoaded()) {
            // For source 0 or below, the font id is stored and photo picking opens first. For
            // every source, the font list then closes, the id is broadcast and this screen
            // closes.
            if (StoreFontDetailActivity.getStartFrom(this.activity) <= 0) {
                PreferenceUtil.putString(AppConfig2.getContext(), "pre_key_store_font_id", "" + StoreFontDetailActivity.getFontId(this.activity));
                PhotoSelectActivity.start(this.activity, "from_font_store");
            }
            ActivityStack.getInstance().finishActivity(StoreFontListActivity.class);
            Intent intent = new Intent();
            intent.putExtra("download_item_id", StoreFontDetailActivity.getFontId(this.activity));
            // Source 16 hands the font to the camera, every other source to the editor.
            intent.setAction(StoreFontDetailActivity.getStartFrom(this.activity) == 16 ? "ACTION_CAMERA_FONT" : "ACTION_EDIT_FONT");
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
            this.activity.finish();
        } else {
            // The name is "type/id.zip", so type 3 and id 42 give "3/42.zip". onCancelClick builds
            // the same name.
            final String fileName = StoreFontDetailActivity.getStoreItem(this.activity).getType() + "/" + StoreFontDetailActivity.getStoreItem(this.activity).getId() + ".zip";
            DownloadSession session = new DownloadSession(fileName, StoreFontDetailActivity.getStoreItem(this.activity).getZipUrl(),
                    StoreFontDetailActivity.getStoreItem(this.activity).getFileMd5(), StoreFontDetailActivity.getStoreItem(this.activity).getFileLength(),
                    0L, 0);
            // The state is read before the on-disk check, but it only matters when the file isn't
            // already complete.
            int state = StoreFontDetailActivity.getDownloader(this.activity).getState(session.getPath());
            Logger.logTagged("SYJ_", "state: " + state + "-----------");
            // A file already on disk is shown as finished without starting any download.
            if (StoreFontDetailActivity.getDownloader(this.activity).isDownloaded(FileKeyUtils.getFilePath(fileName), session)) {
                this.activity.mDownLoadBottomProgress.setStatus(DownLoadStatus.FINISH);
            } else {
                // This is null when no flag was stored for this MD5.
                Boolean pending = (Boolean) StoreFontDetailActivity.getDownloadStates().get(session.getFileMd5());
                switch (state) {
                    // State -1 starts a download. If a true pending flag exists, that flag is
                    // removed first and startDownload gets true for both flags; otherwise both are
                    // false.
                    case -1:
                        if (pending != null && pending) {
                            StoreFontDetailActivity.getDownloadStates().remove(session.getFileMd5());
                            StoreFontDetailActivity.startDownload(this.activity, session, true, true);
                            break;
                        }
                        StoreFontDetailActivity.startDownload(this.activity, session, false, false);
                        break;
                    // State 2 and every other state besides -1 cancel the transfer for this path,
                    // so a tap during a transfer stops it.
                    case 2:
                        StoreFontDetailActivity.getDownloader(this.activity).cancel(session.getPath());
                        break;
                    default:
                        StoreFontDetailActivity.getDownloader(this.activity).cancel(session.getPath());
                        break;
                }
            }
        }
    }

    /**
     * The pending flag is dropped before cancelling, so a later tap in state -1 starts with both
     * flags false.
     */
    @Override
    public void onCancelClick() {
        StoreFontDetailActivity.getDownloadStates().remove(StoreFontDetailActivity.getStoreItem(this.activity).getFileMd5());
        final String fileName = StoreFontDetailActivity.getStoreItem(this.activity).getType() + "/" + StoreFontDetailActivity.getStoreItem(this.activity).getId() + ".zip";
        StoreFontDetailActivity.getDownloader(this.activity).cancel(fileName);
    }
}
