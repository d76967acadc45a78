/*
 * Hands the caller's chosen photo paths to a new PosterFragment by setting its field directly
 * rather than passing them as arguments.
 */
package org.tallevik;

import com.drarerix.camera.fragment.PosterFragment;

import java.util.ArrayList;

/**
 * Makes a PosterFragment for the photos picked for the collage.
 */
public class PosterFragmentBuilder {
    private final ArrayList<String> selectedPhotos;

    public PosterFragmentBuilder(ArrayList<String> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
    }

    /**
     * The fragment keeps the list itself, not a copy.
     */
    public PosterFragment build() {
        PosterFragment fragment = new PosterFragment();
        fragment.selectedPhotos = selectedPhotos;
        return fragment;
    }
}
