/*
 * Handles the two progress-bar buttons on the poster detail list. The main button either shows a
 * toast or starts downloading the selected posters, and the cancel button calls cancelSelectedFor.
 */
package org.tallevik;

import com.drarerix.camera.activity.StorePosterDetailListActivity;

public class PosterDetailActionCallback implements ProgressBarClickListener {
    final StorePosterDetailListActivity activity;

    public PosterDetailActionCallback(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressClick() {
        // With nothing selected the first toast shows. With 0 to download and 2 already downloaded
        // the second toast shows. With one or more to download, the download starts.
        if (StorePosterDetailListActivity.getToDownload(activity).size() == 0 && StorePosterDetailListActivity.getDownloadedSelected(activity).size() == 0) {
            ToastUtil.show(activity, activity.getString(com.sherly.sweet.camera.R.string.gk));
        } else if (StorePosterDetailListActivity.getToDownload(activity).size() == 0) {
            ToastUtil.show(activity, activity.getString(com.sherly.sweet.camera.R.string.c9));
        } else {
            StorePosterDetailListActivity.downloadSelectedFor(activity);
        }
    }

    @Override
    public void onCancelClick() {
        StorePosterDetailListActivity.cancelSelectedFor(activity);
    }
}
