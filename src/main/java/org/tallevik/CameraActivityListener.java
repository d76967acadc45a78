/*
 * Implements FunctionModeListener for a CameraActivity, holding the activity; its mode-change
 * callback takes no action.
 */
package org.tallevik;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class CameraActivityListener implements FunctionModeListener {

    final CameraActivity activity;

    public CameraActivityListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModeChanged(FunctionMode mode) {

    }
}
