/*
 * Runnable that applies a launch status to PhotoEditActivity's editor. When fromCreate is false it
 * resumes the editor first. Status 33 then sets the pending-sticker flag, switches to sticker mode
 * and resumes the effects.
 */
package org.tallevik;

import com.drarerix.camera.activity.PhotoEditActivity;
import com.drarerix.camera.widgets.EditPictureView;

/**
 * Applies the "status" PhotoEditActivity was started with. 33: a sticker pack was picked in the
 * store, so the editor opens the sticker tool on the reloaded list with that pack selected. A
 * new intent (not fromCreate) first shows its photo again.
 */
public class LaunchStatusRunnable implements Runnable {
    final PhotoEditActivity activity;
    final int status;
    final boolean fromCreate;

    public LaunchStatusRunnable(PhotoEditActivity activity, int status, boolean fromCreate) {
        this.activity = activity;
        this.status = status;
        this.fromCreate = fromCreate;
    }

    @Override
    public void run() {
        EditPictureView editor = activity.editPictureView;
        if (!fromCreate) {
            editor.resume();
        }
        // Any other status does nothing beyond the resume.
        if (status == 33) {
            // The flag is set before changeFunction so the switch to sticker mode already finds it
            // set.
            editor.pendingStickerMode = true;
            editor.changeFunction(FunctionMode.MODE_FUNCTION_STICKER);
            editor.resumeEffects();
        }
    }
}
