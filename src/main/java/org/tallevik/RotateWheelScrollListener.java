/*
 * Turns the crop wheel's scroll into image rotation. Pixel deltas are converted to degrees using
 * the screen density.
 */
package org.tallevik;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * The rotation wheel turns the picture one degree per 8dp of finger travel, right is clockwise.
 */
public class RotateWheelScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    final PhotoCropActivity activity;

    public RotateWheelScrollListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // The 8dp step is converted to pixels. At density 3.0 that is 24 px per degree, so a 48 px
        // scroll turns the image 2 degrees.
        float pixelsPerDegree = 8 * activity.getResources().getDisplayMetrics().density;
        PhotoCropActivity.getCropImageView(activity).postRotate(delta / pixelsPerDegree);
    }
}
