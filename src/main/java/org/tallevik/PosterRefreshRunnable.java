/*
 * UI-thread step posted by PosterSaveRunnable after a successful save. It stops the loading view,
 * then opens ShareActivity with the saved result path.
 */
package org.tallevik;

import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.activity.SimplePosterActivity;

class PosterRefreshRunnable implements Runnable {
    final PosterSaveRunnable task;

    PosterRefreshRunnable(PosterSaveRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.mClvSimpleposter.stopLoading();
        ShareActivity.launch(task.activity, SimplePosterActivity.getResultPath(task.activity), 1);
    }
}
