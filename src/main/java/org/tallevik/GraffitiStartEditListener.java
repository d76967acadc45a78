/*
 * State listener that forwards the undo, redo and delete flags to the fragment's graffiti strip.
 */
package org.tallevik;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * Keeps the graffiti strip's undo, redo and clear icons in step with the drawing, and shows the
 * apply bar once there is something drawn.
 */
public class GraffitiStartEditListener implements StateListener {
    final StickerFragment fragment;

    public GraffitiStartEditListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(boolean undo, boolean redo, boolean deleteSelected) {
        fragment.graffitiHorizontalGroup.setIconsEnabled(undo, redo, deleteSelected);
        // Only a true undo flag shows the bar. A false one leaves the bar as it is, so clearing
        // the drawing does not hide it.
        if (undo) {
            StickerFragment.showBottomBarOf(fragment);
        }
    }
}
