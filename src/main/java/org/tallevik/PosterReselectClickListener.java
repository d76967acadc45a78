/*
 * Handles the reselect button on a poster photo. The fragment records which photo index is
 * pending, and then the picker is launched for a result. The index doubles as the request code, so
 * the result can be matched to the photo it replaces.
 */
package org.tallevik;

import android.app.Activity;
import android.content.Intent;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.fragment.PosterFragment;

/**
 * The reselect button on a poster photo: remembers which photo is replaced and opens the picker
 * for another.
 */
public class PosterReselectClickListener implements IndexChangeListener {
    final PosterFragment fragment;

    public PosterReselectClickListener(PosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexChanged(int index) {
        // Stored before the picker opens so the returned path replaces the right photo.
        PosterFragment.setPendingPhotoIndex(fragment, index);
        pickPhoto(fragment.getActivity(), index);
    }

    /**
     * Opens the picker for one photo. The request code is the photo's index: the collage screen
     * gets the path back as "photo" and hands it to the fragment on show.
     */
    static void pickPhoto(Activity activity, int index) {
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        // This extra asks the picker to return a path instead of moving on to editing.
        intent.putExtra("isforresult", true);
        activity.startActivityForResult(intent, index);
    }
}
