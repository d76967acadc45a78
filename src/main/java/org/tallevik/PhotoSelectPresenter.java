/*
 * attachView must come before loadAlbums, which calls the view at once. The query runs on a new
 * thread, and its result is posted back through a main-looper handler, so the view is only called
 * on the main thread. detachView clears the field that the posted runnable checks.
 */
package org.tallevik;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.sherly.sweet.camera.AppConfig2;
import com.drarerix.camera.beans.PhoneAlbumItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the device's photo albums from MediaStore off the main thread and hands them to the
 * attached PhotoSelectView on the main thread.
 */
public class PhotoSelectPresenter {
    /**
     * queryAlbums reads the columns by index, so DATA must stay at 0 and the bucket name at 1.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PhotoSelectView view;

    public void attachView(PhotoSelectView view) {
        this.view = view;
    }

    /**
     * A view detached before the albums arrive is not called.
     */
    public void detachView() {
        this.view = null;
    }

    /**
     * Each call starts its own thread, so two calls in a row deliver two lists, in whichever order
     * their queries finish.
     */
    public void loadAlbums() {
        view.onLoadStart();
        final ContentResolver resolver = AppConfig2.getContext().getContentResolver();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<PhoneAlbumItem> albums = queryAlbums(resolver);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.onAlbumsLoaded(albums);
                            // onLoadEnd always follows onAlbumsLoaded; a view detached in the
                            // meantime gets neither, though it did get onLoadStart.
                            view.onLoadEnd();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * One album per folder, named by MediaStore's bucket name (the folder name when there is
     * none), in the order of their newest photo; each album lists its photos newest first.
     */
    static ArrayList<PhoneAlbumItem> queryAlbums(ContentResolver resolver) {
        // Keyed by folder path in insertion order. Rows come newest first, so each album takes its
        // place when its newest photo is seen: /a/1.jpg, /b/2.jpg, /a/3.jpg give album a with 1
        // and 3, then album b with 2.
        Map<String, PhoneAlbumItem> albums = new LinkedHashMap<>();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path == null) {
                        continue;
                    }
                    // Grouping is by folder path, not by name, so two folders with the same bucket
                    // name stay separate albums.
                    File folder = new File(path).getParentFile();
                    String folderPath = folder == null ? "" : folder.getPath();
                    PhoneAlbumItem album = albums.get(folderPath);
                    if (album == null) {
                        // The name comes from the folder's first row, which is its newest.
                        String name = cursor.getString(1);
                        if (name == null) {
                            name = folder == null ? "" : folder.getName();
                        }
                        album = new PhoneAlbumItem(name, folderPath);
                        albums.put(folderPath, album);
                    }
                    album.getPhotoUriList().add(path);
                }
            } finally {
                cursor.close();
            }
        }
        // With no cursor or no rows the list is empty, never null.
        return new ArrayList<>(albums.values());
    }
}
