/*
 * Click listener for the camera fragment's album button.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.fragment.CameraFragment;

/**
 * Opens the photo picker to edit a photo from the albums.
 */
public class AlbumClickListener implements View.OnClickListener {
    final CameraFragment fragment;

    public AlbumClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Logs the home_album event, then starts the picker with the "from_edit" source, using the
        // fragment's current activity.
        Analytics.getInstance().logEvent("home_album", "0");
        PhotoSelectActivity.start(fragment.getActivity(), "from_edit");
    }
}
