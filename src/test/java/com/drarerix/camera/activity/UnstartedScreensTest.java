/*
 * Builds IndexActivity, PuzzActivity and StoreActivity in turn through the full Robolectric
 * lifecycle. Each screen must not be finishing, and its window decor must have a parent, so a
 * screen that quits or never attaches its window fails the test.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The screens nothing in the app starts yet open on their own.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    @Test
    public void eachScreenOpens() {
        for (Class<? extends Activity> type : Arrays.asList(
                IndexActivity.class, PuzzActivity.class, StoreActivity.class)) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            assertFalse(type.getSimpleName(), activity.isFinishing());
            // The failure message names the screen, so a failure shows which of the three broke.
            assertNotNull(type.getSimpleName(), activity.getWindow().getDecorView().getParent());
        }
    }
}
