/*
 * On each tap it reads the loaded albums, the picker's source and its current fragment from
 * PhotoSelectActivity, then asks the activity to show the other view and turn the title arrow.
 * Only the album list case searches; any other current fragment is treated as the photo grid.
 */
package org.tallevik;

import android.os.Bundle;
import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;

import java.util.ArrayList;

/**
 * The album title toggles between the album list and the photos of the album shown last. Nothing
 * happens before the albums have loaded.
 */
public class NameChangeClickListener implements View.OnClickListener {
    final PhotoSelectActivity activity;

    public NameChangeClickListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList albums = PhotoSelectActivity.getAlbumItems(activity);
        if (albums == null) {
            return;
        }
        String from = PhotoSelectActivity.getFromSource(activity);
        Bundle bundle = new Bundle();
        if (PhotoSelectActivity.getCurrentFragment(activity) instanceof PhoneAlbumsFragment) {
            // The first album whose name equals the activity's album name wins; when none matches,
            // the tap does nothing and the arrow stays as it is.
            for (Object item : albums) {
                PhoneAlbumItem album = (PhoneAlbumItem) item;
                if (album.getName().equals(PhotoSelectActivity.getAlbumName(activity))) {
                    bundle.putParcelable("phoneAlbum", album);
                    // The tag is the album name in upper case, so "Camera" gives "CAMERA".
                    activity.showFragment(album.getName().toUpperCase(), from, bundle);
                    activity.rotateIcon(180.0f, 0.0f);
                    return;
                }
            }
        } else {
            // The whole loaded list goes into the bundle, so no new load starts.
            bundle.putParcelableArrayList("phoneAlbumlist", albums);
            activity.showFragment("album_type", from, bundle);
            activity.rotateIcon(0.0f, 180.0f);
        }
    }
}
