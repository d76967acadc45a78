/* Stand-in for the ad network client that is not served: it lets the app's ad calls run; the network never fills. */
package org.tallevik;

import android.view.View;

/**
 * Shows a loaded native ad in its view.
 */
public class AdHelper {
    private final View adView;

    public AdHelper(View adView) {
        this.adView = adView;
    }

    public void show() {
        adView.setVisibility(View.VISIBLE);
    }

    public void destroy() {
        adView.setVisibility(View.GONE);
    }
}
