/*
 * Builder that creates a PhoneAlbumsFragment and sets its fields directly.
 */
package org.tallevik;

import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;

import java.util.ArrayList;

/**
 * Makes the album grid with its albums and the picker's "from" source, which the fragment keeps in
 * albumName (PhotoSelectActivity.showFragment passes the same value as the photo grid's name).
 */
public final class AlbumsFragmentBuilder {
    private final ArrayList<PhoneAlbumItem> albums;
    private final String albumName;

    public AlbumsFragmentBuilder(ArrayList<PhoneAlbumItem> albums, String albumName) {
        this.albums = albums;
        this.albumName = albumName;
    }

    /**
     * Each call makes a new fragment, and every fragment gets the same list and name.
     */
    public PhoneAlbumsFragment build() {
        PhoneAlbumsFragment fragment = new PhoneAlbumsFragment();
        // The list is shared, not copied, so later changes to it show in the fragment.
        fragment.albums = albums;
        fragment.albumName = albumName;
        return fragment;
    }
}
