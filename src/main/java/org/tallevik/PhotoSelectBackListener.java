/*
 * finish closes the picker and this listener sets no result, so a caller that started the picker
 * for a result gets RESULT_CANCELED.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;

/**
 * Back button that closes the photo picker.
 */
public class PhotoSelectBackListener implements View.OnClickListener {
    final PhotoSelectActivity activity;

    public PhotoSelectBackListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
