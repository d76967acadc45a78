/*
 * Ties one poster's download events to its row: it drives the row's progress bar from start to
 * finish and logs each final result to analytics.
 */
package org.tallevik;

class PosterDownloadCallback extends DownloadCallbacks {
    final PosterViewHolder holder;
    final DownloadSession task;

    PosterDownloadCallback(PosterViewHolder holder, DownloadSession task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onStart(DownloadTask task) {
        super.onStart(task);
        Logger.logAll("APP_Poster", "onStart");
    }

    @Override
    public void onCreate(DownloadTask task) {
        super.onCreate(task);
        Logger.logAll("APP_Poster", "onCreate");
        holder.progressBar.start();
    }

    @Override
    public void onProgress(DownloadTask task, long progress) {
        super.onProgress(task, progress);

        // The multiplication comes before the division and is done in long arithmetic, so 512
        // bytes of a 2048-byte file gives 51200 / 2048 = 25.
        int progressVal = (int) (progress * 100 / this.task.getFileLength());
        holder.progressBar.setProgress(progressVal);
        Logger.logAll("APP_Poster", "onProgress : " + progressVal);
    }

    @Override
    public void onFailed(DownloadTask task, boolean isCanceled, String error) {
        super.onFailed(task, isCanceled, error);
        // A cancel pauses the bar and marks the file's md5 as true in
        // StoreListAdapter.checkedStates. Any other failure logs value 0, and onSuccess logs 1
        // under the same event.
        if (isCanceled) {
            holder.progressBar.pause();
            StoreListAdapter.checkedStates.put(task.fileMd5, true);
        } else {
            Analytics.getInstance().logEventWithValue("store_poster_list_dl_one", this.task
                    .getPath(), String.valueOf(0));
        }
    }

    @Override
    public void onSuccess(DownloadTask task) {
        super.onSuccess(task);
        holder.progressBar.finish();
        Analytics.getInstance().logEventWithValue("store_poster_list_dl_one", this.task
                .getPath(), String.valueOf(1));
    }


}
