/*
 * Item listener for the album list in the photo picker.
 */
package org.tallevik;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;

/**
 * A tap on an album opens its photo grid, tagged with the album's upper-case name, and turns the
 * title arrow back.
 */
public class AlbumItemClickListener implements OnItemClickListener {
    final PhoneAlbumsFragment fragment;

    public AlbumItemClickListener(PhoneAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // Assumes the items are PhoneAlbumItem and the host is PhotoSelectActivity; otherwise
        // these casts throw ClassCastException.
        PhoneAlbumItem album = (PhoneAlbumItem) item;
        PhotoSelectActivity activity = (PhotoSelectActivity) fragment.getActivity();
        Bundle bundle = new Bundle();
        bundle.putParcelable("phoneAlbum", album);
        // The name is upper-cased with the default locale, so "Camera" shows as "CAMERA".
        // fragment.albumName is passed on as the picker's source.
        activity.showFragment(album.getName().toUpperCase(), fragment.albumName, bundle);
        // Turns the title arrow from 180 degrees to 0.
        activity.rotateIcon(180.0f, 0.0f);
    }
}
