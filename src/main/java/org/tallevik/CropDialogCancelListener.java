/*
 * Looks the dialog up through PhotoCropActivity.getExitDialog on each click instead of holding it,
 * so it acts on whatever dialog the activity holds at that moment.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

/**
 * Exit dialog, cancel: closes the dialog and stays on the crop screen.
 */
public class CropDialogCancelListener implements View.OnClickListener {
    final PhotoCropActivity activity;

    public CropDialogCancelListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoCropActivity.getExitDialog(activity).dismiss();
    }
}
