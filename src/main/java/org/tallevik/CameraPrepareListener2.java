package org.tallevik;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * The camera page's CameraPrepareListener, which declares nothing to answer.
 */
public class CameraPrepareListener2 implements CameraPrepareListener {
    final CameraFragment fragment;

    public CameraPrepareListener2(CameraFragment fragment) {
        this.fragment = fragment;
    }
}
