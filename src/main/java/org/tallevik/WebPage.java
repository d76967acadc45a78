/*
 * Replaces an activity's whole content with the web page layout, wires the back control, sets the
 * title and loads the page.
 */
package org.tallevik;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

/**
 * The web page layout of the terms and privacy screens: its back button, its title, and the page
 * at an address of the app's server (sent to the stand-in server when camera.server is set).
 */
public class WebPage {
    /**
     * title is a string resource id passed to TextView.setText(int), and url goes through
     * RequestManagerProvider.toServer before loading.
     */
    public static void show(Activity activity, View.OnClickListener backListener, int title, String url) {
        // This must come first, because the findViewById calls below only find views of this
        // layout.
        activity.setContentView(R.layout.web_page);
        activity.findViewById(R.id.gl).setOnClickListener(backListener);
        ((TextView) activity.findViewById(R.id.web_title)).setText(title);
        ((CustomWebView) activity.findViewById(R.id.web_page)).loadUrl(RequestManagerProvider.toServer(url));
    }
}
