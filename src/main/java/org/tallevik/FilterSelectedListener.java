/*
 * Each constructor sets one fragment and leaves the other null. onFilterSelected branches on
 * whichever is set and builds the filter with FilterFactory in both cases.
 */
package org.tallevik;

import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * Applies the chosen filter: to the live preview on the camera page, or to the photo in the
 * editor fragment, whose apply bar is then shown so the filter can be kept.
 */
public class FilterSelectedListener implements OnFilterSelectListener {
    final CameraFragment cameraFragment;
    final StickerFragment stickerFragment;

    public FilterSelectedListener(CameraFragment fragment) {
        this.cameraFragment = fragment;
        this.stickerFragment = null;
    }

    public FilterSelectedListener(StickerFragment fragment) {
        this.cameraFragment = null;
        this.stickerFragment = fragment;
    }

    @Override
    public void onFilterSelected(FilterItem item) {
        if (cameraFragment != null) {
            // For FilterType.NULL the camera preview gets a null filter.
            cameraFragment.mMagicCameraView.setFilter(FilterFactory.createFilter(item.filter));
        } else {
            stickerFragment.mMagicImageView.setFilter(FilterFactory.createFilter(item.filter));
            // Unlike FilterSelectedHandler, this shows the bar for every filter, NULL included.
            StickerFragment.showBottomBarOf(stickerFragment);
        }
    }
}
