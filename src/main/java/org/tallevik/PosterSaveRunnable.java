/*
 * Saves the current poster for SimplePosterActivity. It captures the result view into a bitmap,
 * names the result after the current millisecond time and writes a watermarked image with the
 * activity's watermarkIndex. All later UI work is posted with runOnUiThread.
 */
package org.tallevik;

import com.drarerix.camera.activity.SimplePosterActivity;

import java.io.IOException;

public class PosterSaveRunnable implements Runnable {
    final SimplePosterActivity activity;

    public PosterSaveRunnable(SimplePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The capture sits outside the try, so only an IOException from the save is caught here.
        SimplePosterActivity.setPosterBitmap(activity, SimplePosterActivity.captureView(activity, SimplePosterActivity.getResultView(activity)));
        try {
            SimplePosterActivity.setResultPath(activity, System.currentTimeMillis() + "");
            WatermarkSaver.saveWatermarkedImage(activity, SimplePosterActivity.getResultPath(activity), SimplePosterActivity.getPosterBitmap(activity), activity.watermarkIndex);
            // Reached only when saving succeeded; after an IOException no share screen follows,
            // and the loading view stops.
            activity.runOnUiThread(new PosterRefreshRunnable(this));
        } catch (IOException e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> activity.mClvSimpleposter.stopLoading());
        }
    }
}
