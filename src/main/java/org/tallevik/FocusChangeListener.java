/*
 * Links the focus layer's callbacks to CameraFragment. onFocus stores the rect in focusRect and
 * then calls focusAt with false; onFocusEnd stops editing on the overlay.
 */
package org.tallevik;

import android.graphics.Rect;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * A tap on the preview focuses there at once and is kept for later re-focusing. Every touch that
 * reaches the focus layer also ends sticker editing on the overlay.
 */
public class FocusChangeListener implements OnFocusListener {
    final CameraFragment fragment;

    public FocusChangeListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocus(Rect rect) {
        fragment.focusRect = rect;
        fragment.focusAt(rect, false);
    }

    @Override
    public void onFocusEnd() {
        fragment.overlayView.stopEditing();
    }
}
