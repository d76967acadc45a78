/*
 * Runs off the main thread. It saves the edited photo, then posts back to the view's thread to
 * signal the end of the save and, only on success, opens the result page. The start event is also
 * posted, so listeners always see start and finish in that order on the main thread.
 */
package org.tallevik;

import android.app.Activity;

import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

import java.io.IOException;

/**
 * Saves the edited photo with the watermark whose index the editor read (cacheId) under a
 * millisecond timestamp name, then opens the result page (source type 0, the editor). Runs on
 * the "saveBitmap" queue; the save events and the result page go to the main thread.
 */
public class SaveBitmapTask implements Runnable {
    final EditPictureView view;

    public SaveBitmapTask(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.post(() -> view.dispatchEditEvent(EditAction.EDITSAVESTART));
        // The same timestamp name is used both to save the file and to open the result page for
        // it.
        final String name = System.currentTimeMillis() + "";
        boolean saved = false;
        try {
            // Success means the saver returned a non-null result. An IOException leaves saved
            // false.
            saved = WatermarkSaver.saveWatermarkedImage(EditPictureView.getViewContext(view), name, StickerFragment.sourceBitmap, view.cacheId) != null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Without a saved file there is no result page to show.
        final boolean showResult = saved;
        // saved is reassigned above, so the lambda cannot capture it. The final copy is what the
        // lambda can read.
        view.post(() -> {
            view.dispatchEditEvent(EditAction.EDITSAVEFINISH);
            if (showResult) {
                // The cast requires the view's context to be an Activity, otherwise it throws.
                ShareActivity.launch((Activity) EditPictureView.getViewContext(view), name, 0);
            }
        });
    }
}
