/*
 * Runnable that stops the CameraActivity's camera loading view when run, for callers that post the
 * stop as a task.
 */
package org.tallevik;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class CameraLoadingRunnable implements Runnable {

    final CameraActivity activity;

    public CameraLoadingRunnable(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cameraLoadingView.stopLoading();
    }
}
