/*
 * Runs off the main thread and writes StickerFragment.sourceBitmap to a new JPEG file. It then
 * posts one of two steps to the view's thread: reloading the editor from that file, or ending the
 * save when the write failed. The early return means only one of the two posts happens per run.
 */
package org.tallevik;

import android.graphics.Bitmap;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps the photo as taken: writes it, before any edit, as a JPEG to the app folder
 * (EditPictureView.appDirectory, "origin_" and a millisecond timestamp), then has the editor load
 * it back from that file. Runs on the "renderOriginImage" queue; when the file cannot be written
 * the save finishes at once.
 */
public class RenderOriginImageTask implements Runnable {
    final EditPictureView view;

    public RenderOriginImageTask(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Bitmap photo = StickerFragment.sourceBitmap;
        // The millisecond timestamp gives each run its own file name.
        final File file = new File(EditPictureView.appDirectory, "origin_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream on both paths. A failure to open or close the file
        // lands in the catch.
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // The save-finish event is posted so that any waiting UI is released even though
            // nothing was written.
            view.post(() -> view.dispatchEditEvent(EditAction.EDITSAVEFINISH));
            return;
        }
        // file is final, so the posted lambda can capture it and load exactly the file just
        // written.
        view.post(() -> EditPictureView.loadImageFileOf(view, file));
    }
}
