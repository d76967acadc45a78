/*
 * Runnable that finishes the given CameraActivity when it runs.
 */
package org.tallevik;

import com.gqj.cz.CameraActivity;

public class FinishActivityTask implements Runnable {
    final CameraActivity activity;

    public FinishActivityTask(CameraActivity cameraActivity) {
        super();
        activity = cameraActivity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
