/*
 * Click handler for one thumbnail in PhotoSelectActivity's selected-photo strip. It drops that
 * thumbnail and its path from the selection, updates the count label and start button, and then
 * tells any registered PhotoSelectionCallback.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;

public class PhotoRemoveListener implements View.OnClickListener {
    final PhotoSelectActivity activity;
    final ImageItemView itemView;
    final String photoPath;

    public PhotoRemoveListener(PhotoSelectActivity activity, ImageItemView itemView, String photoPath) {
        this.activity = activity;
        this.itemView = itemView;
        this.photoPath = photoPath;
    }

    @Override
    public void onClick(View v) {
        activity.mLlSelectPhotos.removeView(itemView);
        PhotoSelectActivity.getSelectedPathsOf(activity).remove(photoPath);
        // This runs after the removal, so three selected photos now show "2".
        activity.mTvPhotocount.setText("" + PhotoSelectActivity.getSelectedPathsOf(activity).size());
        PhotoSelectActivity.refreshStartButton(activity);
        if (PhotoSelectActivity.getCallback(activity) != null)
            PhotoSelectActivity.getCallback(activity).onSelectionChanged(PhotoSelectActivity.getSelectedPathsOf(activity));
    }
}
