/*
 * Closes the crop screen's ratio popup without applying any ratio, so the crop frame keeps its
 * current setting.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

/**
 * The ratio popup's close button.
 */
public class RatioPopupCloseListener implements View.OnClickListener {
    final PhotoCropActivity activity;

    public RatioPopupCloseListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoCropActivity.getRatioPopupWindow(activity).dismiss();
    }
}
