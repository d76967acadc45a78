/*
 * Click handler for the top back button: it sends EditAction.TOPBACK to the CameraActivity's
 * onEditAction.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class TopBackClickListener implements View.OnClickListener {

    final CameraActivity activity;

    public TopBackClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onEditAction(EditAction.TOPBACK);
    }

}
