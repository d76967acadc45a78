/*
 * Handles a finished poster bitmap for SimplePosterActivity. It stores the bitmap, names the
 * result after the current millisecond time and saves a watermarked image using the activity's
 * watermarkIndex. It then posts a PosterSaveDoneRunnable and opens ShareActivity only after a
 * successful save.
 */
package org.tallevik;

import android.graphics.Bitmap;

import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.activity.SimplePosterActivity;

import java.io.IOException;

public class PosterBitmapCallback implements BitmapCallback {
    final SimplePosterActivity activity;

    public PosterBitmapCallback(SimplePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReceived(Bitmap bitmap) {
        SimplePosterActivity.setPosterBitmap(activity, bitmap);
        SimplePosterActivity.setResultPath(activity, System.currentTimeMillis() + "");
        try {
            WatermarkSaver.saveWatermarkedImage(activity, SimplePosterActivity.getResultPath(activity), SimplePosterActivity.getPosterBitmap(activity), activity.watermarkIndex);
            activity.runOnUiThread(new PosterSaveDoneRunnable(this));
        } catch (IOException e) {
            e.printStackTrace();
            // Both outcomes post the same runnable, so the loading view stops whether or not the
            // save worked.
            activity.runOnUiThread(new PosterSaveDoneRunnable(this));
            return;
        }
        // Reached only when saving succeeded. It runs before the posted UI refresh.
        ShareActivity.launch(activity, SimplePosterActivity.getResultPath(activity), 1);
    }
}
