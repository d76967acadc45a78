/*
 * Checks that the camera screen's countdown blocks leaving. While the counter still reads 3,
 * neither the back view nor the system back finishes the activity. Once the counter is at 0 and
 * the label reads Close, the back view finishes it.
 */
package com.gqj.cz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * Moves the clock on in frame-sized steps, so each animation frame sees its own time.
     */
    private static void pass(long millis) {
        // Steps are 10 ms each and the loop stops only once passed reaches millis, so a value that
        // is not a multiple of 10 is rounded up; 25 runs three steps, 30 ms in all.
        for (long passed = 0; passed < millis; passed += 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void backClosesOnlyAfterTheCountdownHasRunDown() {
        // Animation frames wait for the clock, which only idleFor moves.
        ShadowChoreographer.setPaused(true);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        TextView counter = activity.findViewById(R.id.countdown_counter);
        TextView label = activity.findViewById(R.id.countdown_label);
        View back = activity.findViewById(R.id.countdown_back);

        // At 2500 ms the counter shows 3 and the label Please wait, and both kinds of back are
        // tried while the screen must stay open.
        pass(2500);
        assertEquals("3", counter.getText().toString());
        assertEquals("Please wait", label.getText().toString());
        back.performClick();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // 3000 ms more, 5500 ms in all, must bring the counter to 0 and switch the label to Close.
        pass(3000);
        assertEquals("0", counter.getText().toString());
        assertEquals("Close", label.getText().toString());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
