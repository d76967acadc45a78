/*
 * Implements FinishCallback by finishing the CameraActivity passed to the constructor whenever
 * onFinish is called.
 */
package org.tallevik;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class CameraFinishCallback implements FinishCallback  {

    final CameraActivity activity;

    public CameraFinishCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
