/*
 * Checks that TermsActivity and PrivacyActivity each show their title string, point their web view
 * at a page whose heading the server rule serves, and finish when the back view is clicked. Both
 * tests share assertShowsPage with their own title and heading.
 */
package com.drarerix.camera.widgets.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    /** The screen shows its title and, read from the server as the web view would, its page; back closes it. */
    private void assertShowsPage(Activity activity, int title, String heading) throws Exception {
        assertEquals(activity.getString(title), ((TextView) activity.findViewById(R.id.web_title)).getText().toString());
        // The URL last handed to the web view is opened directly, so the test checks what the
        // server returns for it rather than anything drawn on screen.
        String url = shadowOf((WebView) activity.findViewById(R.id.web_page)).getLastLoadedUrl();
        // The delimiter \A matches only at the start of the input, so next() returns the whole
        // page as one token; the try closes both the stream and the scanner.
        try (InputStream in = new URL(url).openStream(); Scanner page = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            assertTrue(page.next().contains("<h1>" + heading + "</h1>"));
        }
        activity.findViewById(R.id.gl).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsShowTheTermsPage() throws Exception {
        assertShowsPage(Robolectric.buildActivity(TermsActivity.class).setup().get(), R.string.setting_terms, "Terms of use");
    }

    @Test
    public void privacyShowsThePrivacyPage() throws Exception {
        assertShowsPage(Robolectric.buildActivity(PrivacyActivity.class).setup().get(), R.string.setting_privacy, "Privacy policy");
    }
}
