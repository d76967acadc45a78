/*
 * PhotoSelectPresenter calls these on the main thread: onLoadStart first, then the other two
 * together, and those only while the view is still attached.
 */
package org.tallevik;

import com.drarerix.camera.beans.PhoneAlbumItem;

import java.util.ArrayList;

/**
 * What PhotoSelectPresenter tells the picker screen while it loads the device albums.
 */
public interface PhotoSelectView {
    void onLoadStart();

    void onAlbumsLoaded(ArrayList<PhoneAlbumItem> albums);

    void onLoadEnd();
}
