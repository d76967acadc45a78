/*
 * Checks the feedback screen. The submit view is clickable only while the content field holds
 * text, and clicking it shows a toast, finishes the screen and posts the content and email as JSON
 * to /api/feedback on the server rule's server.
 */
package com.drarerix.camera.widgets.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.sherly.sweet.camera.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void submitSendsFeedbackToTheServer() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        View submit = activity.findViewById(R.id.gs);
        EditText content = activity.findViewById(R.id.gn);
        // Clickability follows the content text, so with nothing typed yet submit must be off.
        assertFalse(submit.isClickable());
        content.setText("The flash icon is hard to see");
        assertTrue(submit.isClickable());
        ((EditText) activity.findViewById(R.id.gq)).setText("me@mail.test");

        submit.performClick();

        assertEquals(activity.getString(R.string.bl), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The toast and finish are checked at once, but the request may reach the server later, so
        // the test polls until the server has recorded a call.
        AppServerRule.waitFor(() -> !app.server.received().isEmpty());
        String call = app.server.received().get(0);
        // The call string is passed as the assertion message, so a failure prints the request that
        // was actually received.
        assertTrue(call, call.startsWith("POST /api/feedback {"));
        assertTrue(call, call.contains("\"content\":\"The flash icon is hard to see\""));
        assertTrue(call, call.contains("\"email\":\"me@mail.test\""));
    }

    @Test
    public void emptyContentLeavesSubmitUnclickable() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.gn);
        // Typing and then clearing checks that clickability is turned off again on empty text, not
        // merely left at its initial state.
        content.setText("x");
        content.setText("");
        assertFalse(activity.findViewById(R.id.gs).isClickable());
    }
}
