/*
 * Only keeps the fragment it was made for; it has no behaviour of its own.
 */
package org.tallevik;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * The camera page's CameraPrepareListener, which declares nothing to answer.
 */
public class CameraFragmentPrepareListener implements CameraPrepareListener {
    final CameraFragment fragment;

    public CameraFragmentPrepareListener(CameraFragment fragment) {
        this.fragment = fragment;
    }
}
