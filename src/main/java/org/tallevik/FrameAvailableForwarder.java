/*
 * Turns each new SurfaceTexture frame into a render request on the view, which drives drawing in
 * when-dirty mode.
 */
package org.tallevik;

import android.graphics.SurfaceTexture;

class FrameAvailableForwarder implements SurfaceTexture.OnFrameAvailableListener {
    final BaseCameraView view;

    FrameAvailableForwarder(BaseCameraView view) {
        this.view = view;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        view.requestRender();
    }
}
