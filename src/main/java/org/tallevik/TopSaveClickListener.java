/*
 * Click handler for the top save button. It sends EditAction.TOPSAVE to the activity, except while
 * editPictureView's mAbv is visible.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.activity.filterable.CameraActivity;

public class TopSaveClickListener implements View.OnClickListener {

    final CameraActivity activity;

    public TopSaveClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While mAbv is visible the click is ignored and no save action is sent.
        if (activity.editPictureView.mAbv.getVisibility() == View.VISIBLE){
            return;
        } else {
            activity.onEditAction(EditAction.TOPSAVE);
        }
    }
}
