/*
 * Sends each rotation angle the gesture crop view reports to PhotoCropActivity.setRotateAngleText,
 * so the text follows every change of the current angle.
 */
package org.tallevik;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.ucrop.view.GestureCropImageView;

/**
 * Shows the picture's rotation under the wheel after each change.
 */
public class CropTransformListener implements GestureCropImageView.TransformImageListener {
    final PhotoCropActivity activity;

    public CropTransformListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRotate(float currentAngle) {
        // The angle is passed on as reported, with no rounding or clamping here.
        PhotoCropActivity.setRotateAngleText(activity, currentAngle);
    }
}
