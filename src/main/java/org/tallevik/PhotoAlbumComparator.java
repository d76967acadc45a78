/*
 * Comparator built with a PhotoSelectActivity that orders PhoneAlbumItem albums by photo count,
 * largest first.
 */
package org.tallevik;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;

import java.util.Comparator;

/**
 * 按照相册内照片数量排序
 */
public class PhotoAlbumComparator implements Comparator{
    final PhotoSelectActivity activity;

    public PhotoAlbumComparator(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    public int comparePhotoCount(PhoneAlbumItem album1, PhoneAlbumItem album2) {
        // With album1 holding 5 photos and album2 holding 12, the result is 12 - 5 = 7, which is
        // positive, so album2 sorts first.
        return album2.getPhotoUriList().size() - album1.getPhotoUriList().size();
    }

    @Override
    public int compare(Object o1, Object o2) {
        // This is a raw Comparator, so both arguments must be PhoneAlbumItem or the casts throw
        // ClassCastException.
        return comparePhotoCount((PhoneAlbumItem) o1,(PhoneAlbumItem) o2);
    }
}
