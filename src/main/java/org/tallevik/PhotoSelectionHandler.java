/*
 * Reads the activity's source on each tap and takes exactly one branch; forResult wins over any
 * source.
 */
package org.tallevik;

import android.app.Activity;
import android.content.Intent;

import com.drarerix.camera.activity.PhotoEditActivity;
import com.drarerix.camera.activity.PhotoSelectActivity;

/**
 * What a tapped photo does, by how the picker was opened: started for a result, it returns the
 * path as "photo" and closes; from the editor or the font store it opens the photo in the editor,
 * from the sticker store likewise with status 33 (sticker picked in the store); otherwise it joins
 * the picked photos.
 */
public class PhotoSelectionHandler implements PhotoSelectListener {
    final PhotoSelectActivity activity;

    public PhotoSelectionHandler(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoSelected(String path) {
        String from = PhotoSelectActivity.getFromSource(activity);
        if (activity.forResult) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("photo", path));
            activity.finish();
        } else if ("from_edit".equalsIgnoreCase(from) || "from_font_store".equalsIgnoreCase(from)) {
            // The picker stays open under the editor; only the result branch finishes it.
            PhotoEditActivity.launch(activity, path, PhotoSource.ALBUM);
        } else if ("from_sticker_store".equalsIgnoreCase(from)) {
            PhotoEditActivity.launchWithStatus(activity, path, PhotoSource.ALBUM, 33);
        } else {
            PhotoSelectActivity.addPhotoTo(activity, path);
        }
    }
}
