package com.drarerix.camera.widgets.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.sherly.sweet.camera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import serverstub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        System.setProperty("camera.server", server.url());
        // granted at install on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @After
    public void stopServer() {
        System.clearProperty("camera.server");
        server.stop();
    }

    @Test
    public void submitSendsFeedbackToTheServer() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        View submit = activity.findViewById(R.id.gs);
        EditText content = activity.findViewById(R.id.gn);
        assertFalse(submit.isClickable());
        content.setText("The flash icon is hard to see");
        assertTrue(submit.isClickable());
        ((EditText) activity.findViewById(R.id.gq)).setText("me@mail.test");

        submit.performClick();

        assertEquals(activity.getString(R.string.bl), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        for (int i = 0; i < 100 && server.received().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String call = server.received().get(0);
        assertTrue(call, call.startsWith("POST /api/feedback {"));
        assertTrue(call, call.contains("\"content\":\"The flash icon is hard to see\""));
        assertTrue(call, call.contains("\"email\":\"me@mail.test\""));
    }

    @Test
    public void emptyContentLeavesSubmitUnclickable() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.gn);
        content.setText("x");
        content.setText("");
        assertFalse(activity.findViewById(R.id.gs).isClickable());
    }
}
