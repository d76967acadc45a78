/*
 * Robolectric tests of the splash screen cover its guide with agree and disagree buttons, the
 * consent flags written to the "consent" preferences, the hand-off to CameraActivity, and the
 * permission dialog shown at launch. Each test builds a fresh SplashActivity and reads the results
 * from its shadow and from the latest dialog.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.sherly.sweet.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Reads one flag from the "consent" preferences in private mode (0). A key that was never
     * written reads as false, so it counts as no consent.
     */
    private static boolean consent(String holder) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("consent", 0).getBoolean(holder, false);
    }

    /**
     * Clicks and lets the debounced click listeners take the next click.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchShowsTheGuideAndAgreeingOpensTheHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.hi).getVisibility());
        // The hk image keeps a 720:342 shape, so a width of 720 gives a height of 342. The test
        // applies the same integer formula because the division truncates.
        assertEquals(splash.findViewById(R.id.hk).getLayoutParams().width * 342 / 720, splash.findViewById(R.id.hk).getLayoutParams().height);

        click(splash.findViewById(R.id.hn));

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Agreeing must set every one of these keys; the key name is the assertion message, so a
        // failure names the missing one.
        for (String holder : new String[]{"ConsentManager", "ConsentConfig", "ConsentState", "ConsentStore", "ConsentPrefs", "ConsentHolder", "ConsentSwitch"}) {
            assertTrue(holder, consent(holder));
        }

        // a later launch goes straight to the home
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(CameraActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void disagreeingKeepsNoConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // hl disagrees. ConsentManager stays false, yet the home screen still opens.
        click(splash.findViewById(R.id.hl));
        assertFalse(consent("ConsentManager"));
        assertEquals(CameraActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionDialogAsksForCameraAndStorageAndCancelCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back does not dismiss the dialog, so it can only be left through its buttons.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.permission_confirm).performClick();
        // The request uses code 1 and asks for camera first and storage second, in that order.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[1]);

        // A second launch shows a new dialog, and cancelling it finishes that splash.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_cancel).performClick();
        assertTrue(second.isFinishing());
    }
}
