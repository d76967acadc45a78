/*
 * Looks the dialog up through PhotoCropActivity.getExitDialog on each click. It dismisses the
 * dialog before finish so that the dialog is not left attached to a finishing window.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

/**
 * Exit dialog, confirm: closes the dialog and leaves the crop screen without a crop (the caller
 * gets RESULT_CANCELED).
 */
public class CropDialogConfirmListener implements View.OnClickListener {
    final PhotoCropActivity activity;

    public CropDialogConfirmListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoCropActivity.getExitDialog(activity).dismiss();
        activity.finish();
    }
}
