/*
 * Download callback bound to one StickerHorizontalGroup and to the DownloadSession whose file
 * length scales the progress. Each event first runs the DownloadCallbacks base method, then
 * reports to the group's adapter, keyed by the task id as a string. Full redraws are throttled
 * through a timestamp kept by the group. A finished download also marks the file's MD5 in the
 * group's shared flag map.
 */
package org.tallevik;

import com.drarerix.camera.widgets.StickerHorizontalGroup;

/**
 * Tracks downloads in the sticker group and feeds progress, finish and cancel into its adapter.
 */
public class StickerGroupDownloadListener extends DownloadCallbacks{
    final StickerHorizontalGroup group;
    final DownloadSession session;

    public StickerGroupDownloadListener(StickerHorizontalGroup group, DownloadSession session) {
        this.group = group;
        this.session = session;
    }

    @Override
    public void onCreate(DownloadTask task) {
        super.onCreate(task);
    }

    @Override
    public void onStart(DownloadTask task) {
        super.onStart(task);
        // A start puts the row back at 0 percent before any progress arrives.
        group.adapter.updateProgress(task.id + "", 0);
    }

    @Override
    public void onProgress(DownloadTask task, long writen) {
        super.onProgress(task, writen);
        long total = session.getFileLength();
        // Integer division happens before the float conversion. For example, 5,000 of 20,000 bytes
        // gives exactly 25.
        float percent = (writen * 100L) / total;

        // Only multiples of 4 percent reach the adapter. A full redraw happens at most every 200
        // ms and never while layout is being computed.
        if(percent % 4 == 0) {
            group.adapter.updateProgress(task.id + "", (int) percent);
            if(!group.recyclerView.isComputingLayout() && (System.currentTimeMillis() - StickerHorizontalGroup.getTimestamp(group)) > 200) {
                // The timestamp is stamped before notifying, so the next full redraw must wait
                // another 200 ms from this point.
                StickerHorizontalGroup.setTimestamp(group, System.currentTimeMillis());
                group.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuccess(DownloadTask task) {
        super.onSuccess(task);

        // The flag is set before the adapter is told, and it is keyed by the file's MD5 rather
        // than by the task id.
        StickerHorizontalGroup.getDownloadFlags().put(task.fileMd5, true);


        group.adapter.onDownloadFinished(task.id + "");
        

    }

    @Override
    public void onFailed(DownloadTask task, boolean canceled, String message) {
        super.onFailed(task, canceled, message);
        group.adapter.onDownloadFailed(task.id + "");
    }
    
}
