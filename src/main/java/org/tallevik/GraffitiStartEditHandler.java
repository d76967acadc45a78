/*
 * State listener that passes the drawing's undo, redo and delete flags straight to the graffiti
 * bar's setIconsEnabled, in that order, with no other effect.
 */
package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * Keeps the graffiti bar's undo, redo and clear icons enabled only while each can act.
 */
public class GraffitiStartEditHandler implements StateListener {
    final EditPictureView view;

    public GraffitiStartEditHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onStateChanged(boolean undo, boolean redo, boolean deleteSelected) {
        view.graffitiHorizontalGroup.setIconsEnabled(undo, redo, deleteSelected);
    }
}
