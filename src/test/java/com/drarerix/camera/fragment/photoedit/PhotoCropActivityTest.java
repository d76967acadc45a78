/*
 * Tests PhotoCropActivity with a 200x100 source bitmap, set statically before the activity is
 * built. The activity's ratio popup must list six ratios. Picking the entry at position 1 closes
 * the popup, and confirming returns RESULT_OK and leaves a square StickerFragment.sourceBitmap.
 * The looper is idled for 100 ms after each step so that posted work runs before the next step.
 */
package com.drarerix.camera.fragment.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.sherly.sweet.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhotoCropActivityTest {

    @Test
    public void squareRatioCropsThePhotoAndReturnsOk() {
        // The source must be set before buildActivity, since nothing is passed in the intent.
        PhotoCropActivity.setSourceBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        PhotoCropActivity activity = Robolectric.buildActivity(PhotoCropActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        activity.findViewById(R.id.i0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PopupWindow ratios = PhotoCropActivity.getRatioPopupWindow(activity);
        RecyclerView list = ratios.getContentView().findViewById(R.id.u8);
        // Position 1 is the ratio that must produce equal width and height.
        assertEquals(6, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(ratios.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        activity.findViewById(R.id.hv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // From a 200x100 source, the cropped bitmap must have equal width and height.
        assertEquals(StickerFragment.sourceBitmap.getWidth(), StickerFragment.sourceBitmap.getHeight());
    }

    @Test
    public void ratiosShowOnceWhenTheScreenOpensAgain() {
        // The screen is opened twice in one test. A list that kept its ratios across openings and
        // appended them again would count 12 on the second pass instead of 6.
        for (int i = 0; i < 2; i++) {
            PhotoCropActivity.setSourceBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
            PhotoCropActivity activity = Robolectric.buildActivity(PhotoCropActivity.class).setup().get();
            activity.findViewById(R.id.i0).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView list = PhotoCropActivity.getRatioPopupWindow(activity).getContentView().findViewById(R.id.u8);
            assertEquals(6, list.getAdapter().getItemCount());
        }
    }
}
