/*
 * Handles clicks on the back control. It finishes the activity only when
 * CameraActivity.isCountdownFinished is true, so earlier clicks are ignored.
 */
package org.tallevik;

import android.view.View;

import com.gqj.cz.CameraActivity;

public class BackClickListener implements View.OnClickListener {
    final CameraActivity activity;

    public BackClickListener(CameraActivity cameraActivity) {
        super();
        activity = cameraActivity;
    }

    @Override
    public void onClick(View v) {
        if (CameraActivity.isCountdownFinished(activity))
            activity.finish();
    }
}
