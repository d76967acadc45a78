/*
 * Applies a picked crop ratio to the crop screen's overlay. Each item's ratio text is split on ":"
 * to pick the mode, and the ratio popup then closes.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.beans.CropRatioItem;
import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.ucrop.view.OverlayView;

/**
 * A ratio picked in the popup: "Free" lets each corner of the frame move on its own and starts
 * from the picture's own ratio; "w:h" fixes the frame to w/h (e.g. "16:9" gives 1.78). The popup
 * closes.
 */
public class RatioItemClickListener implements OnItemClickListener<CropRatioItem> {
    final PhotoCropActivity activity;

    public RatioItemClickListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, CropRatioItem item, int position) {
        OverlayView overlay = PhotoCropActivity.getOverlayView(activity);
        // "Free" has no colon, so it splits into one part and takes the else branch. Any text that
        // does not split into exactly two parts is treated the same way.
        String[] sides = item.ratio.split(":");
        if (sides.length == 2) {
            overlay.setFreestyleCropEnabled(false);
            // Both sides must parse as floats. For example, "3:4" gives 0.75.
            overlay.setTargetAspectRatio(Float.parseFloat(sides[0]) / Float.parseFloat(sides[1]));
        } else {
            overlay.setFreestyleCropEnabled(true);
            overlay.setTargetAspectRatio(0);
        }
        // The popup is dismissed in both branches, after the overlay has been updated.
        PhotoCropActivity.getRatioPopupWindow(activity).dismiss();
    }
}
