/*
 * Drives a StickerView with single-pointer touches built by hand to test two of its corner icons.
 * In one test, a down and up on the left-top corner deletes the only sticker, and the deletion
 * happens only on the up. In the other, the flip icon is enabled, and a down and up on the
 * right-top corner mirrors the sticker while its centre stays put.
 */
package org.tallevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.drarerix.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerIconEventTest {

    /**
     * Down time and event time are both now and the meta state is 0; the event is recycled after
     * dispatch because obtain takes it from a shared pool.
     */
    private static void touch(StickerView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A 200 px sticker sits centred in a 1080x1920 view: left-top corner (440, 860), right-top
     * (640, 860).
     */
    private static StickerView viewWithSticker() {
        StickerView view = new StickerView(RuntimeEnvironment.getApplication());
        // Laying out first gives the view its 1080x1920 size, so addSticker centres the sticker
        // against that size rather than the display metrics.
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The 200 px bitmap is not shrunk, since min(1, 540 / 200) = 1, and it is moved by ((1080
        // - 200) / 2, (1920 - 200) / 2) = (440, 860).
        view.addSticker(new DrawableStickerItem(new BitmapDrawable(view.getResources(), bitmap)));
        return view;
    }

    @Test
    public void deleteIconRemovesTheStickerWhenTheFingerLifts() {
        StickerView view = viewWithSticker();

        // The down lands on the delete icon at the left-top corner; the sticker must still be
        // there until the finger lifts.
        touch(view, MotionEvent.ACTION_DOWN, 440, 860);
        assertEquals(1, view.getStickerCount());
        touch(view, MotionEvent.ACTION_UP, 440, 860);

        assertEquals(0, view.getStickerCount());
    }

    @Test
    public void flipIconMirrorsTheStickerInPlaceWhenTheFingerLifts() {
        StickerView view = viewWithSticker();
        // Without this the flip icon is skipped, and the touch at (640, 860) would hit the
        // sticker's own right edge and start a drag instead.
        view.setFunOverturn(true);

        touch(view, MotionEvent.ACTION_DOWN, 640, 860);
        touch(view, MotionEvent.ACTION_UP, 640, 860);

        float[] values = new float[9];
        Matrix matrix = view.getCurrentSticker().getMatrix();
        matrix.getValues(values);
        // A negative x scale means the sticker is mirrored left to right.
        assertTrue(values[Matrix.MSCALE_X] < 0);
        // The content centre (100, 100) must still map to (440 + 100, 860 + 100) = (540, 960), the
        // view's centre, so the flip happened in place.
        float[] centre = {100, 100};
        matrix.mapPoints(centre);
        assertEquals(540, centre[0], 0.01);
        assertEquals(960, centre[1], 0.01);
        assertEquals(1, view.getStickerCount());
    }
}
