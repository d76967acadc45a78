/*
 * Robolectric test that HostActivity, once fully set up, starts finishing as soon as its
 * host_close view is clicked.
 */
package com;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sherly.sweet.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    @Test
    public void closeClosesAtOnce() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // This is checked first, so the later assertion shows that the click caused the finish and
        // setup did not.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.host_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
