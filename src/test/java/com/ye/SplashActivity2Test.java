/*
 * Checks the splash screen's timeline. The title steps through Loading., Loading.. and Loading...
 * about a second apart. The loading layout then gives way to the ad container and a
 * loading_finished log is written under the Analytics tag. After that the text stops changing, and
 * the close view finishes the activity.
 */
package com.ye;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivity2Test {

    /**
     * Moves the clock on in frame-sized steps, so each animation frame sees its own time.
     */
    private static void pass(long millis) {
        // Idles in 10 ms steps until at least millis has passed, so a call with 100 runs ten
        // steps.
        for (long passed = 0; passed < millis; passed += 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void loadingTextCyclesThenTheAdContainerShowsAndCloseCloses() {
        // Animation frames wait for the clock, which only idleFor moves.
        ShadowChoreographer.setPaused(true);
        SplashActivity2 activity = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        TextView title = activity.findViewById(R.id.splash_title);
        View loading = activity.findViewById(R.id.splash_loading);
        View ad = activity.findViewById(R.id.splash_ad_container);

        String[] shown = new String[3];
        // Samples the title at 100, 1100 and 2100 ms, and each sample must show one more dot than
        // the one before.
        for (int second = 0; second < 3; second++) {
            pass(second == 0 ? 100 : 1000);
            shown[second] = title.getText().toString();
        }
        assertEquals("Loading.|Loading..|Loading...", String.join("|", shown));
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, ad.getVisibility());

        // At 3100 ms the loading layout must be gone and the ad container visible.
        pass(1000);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("loading_finished")));
        // The text loop stopped with the loading layout.
        String last = title.getText().toString();
        // Two more seconds would change the text at least once if its loop were still running.
        pass(2000);
        assertEquals(last, title.getText().toString());

        activity.findViewById(R.id.splash_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
