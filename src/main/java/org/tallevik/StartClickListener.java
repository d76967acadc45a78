/*
 * Validates the photo picker's selection and opens the collage screen. The picker's source decides
 * whether a poster with a fixed photo count is opened or the photos are handed over freely.
 */
package org.tallevik;

import android.view.View;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.SimplePosterActivity;

import java.util.ArrayList;

/**
 * The start button hands the picked photos to the collage screen. Opened from a poster
 * ("from_collage"), it needs exactly the poster's number of photos and preselects that poster;
 * otherwise any number from one up will do.
 */
public class StartClickListener implements View.OnClickListener {
    final PhotoSelectActivity activity;

    public StartClickListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The ArrayList constructor copies the selection, so the list handed on does not change
        // with later picks.
        ArrayList<String> paths = new ArrayList<String>(PhotoSelectActivity.getSelectedPathsOf(activity));
        // With nothing selected, the tap does nothing.
        if (paths.isEmpty()) {
            return;
        }
        // With the literal first, a null source takes the else branch instead of throwing.
        if ("from_collage".equalsIgnoreCase(PhotoSelectActivity.getFromSource(activity))) {
            int number = PhotoSelectActivity.getRequestedNumber(activity);
            // -1 means no count was requested, so any number of photos passes. For example, a
            // poster needing 3 with 2 picked shows the toast and stays on the picker.
            if (number != -1 && paths.size() != number) {
                ToastUtil.show(activity, activity.getString(R.string.picker_choose_count, String.valueOf(number)));
                return;
            }
            SimplePosterActivity.startWithPoster(activity, paths, PhotoSelectActivity.getExtraId(activity));
        } else {
            SimplePosterActivity.startWithPhotos(activity, paths);
        }
    }
}
