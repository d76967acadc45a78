/*
 * build makes a new fragment on each call, setting the stored album through the fragment's public
 * field and the name through setAlbumName; fragments built from one builder share the same album
 * object.
 */
package org.tallevik;

import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhonePhotosFragment;

/**
 * Makes the photo grid of one album; albumName gets the picker's "from" source, as in
 * AlbumsFragmentBuilder.
 */
public final class PhotosFragmentBuilder {
    private final String albumName;
    private final PhoneAlbumItem album;

    public PhotosFragmentBuilder(String albumName, PhoneAlbumItem album) {
        this.albumName = albumName;
        this.album = album;
    }

    public PhonePhotosFragment build() {
        PhonePhotosFragment fragment = new PhonePhotosFragment();
        fragment.album = album;
        fragment.setAlbumName(albumName);
        return fragment;
    }
}
