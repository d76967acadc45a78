/*
 * Each new selection list is passed straight to the grid's refreshSelection on the thread that
 * reports it; the list itself goes through, not a copy.
 */
package org.tallevik;

import com.drarerix.camera.fragment.PhonePhotosFragment;

import java.util.List;

/**
 * Marks the picked photos in the photo grid whenever the picked list changes.
 */
public class PhotoSelectCallback implements PhotoSelectionCallback {
    final PhonePhotosFragment fragment;

    public PhotoSelectCallback(PhonePhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(List<String> selectedPhotos) {
        fragment.refreshSelection(selectedPhotos);
    }
}
