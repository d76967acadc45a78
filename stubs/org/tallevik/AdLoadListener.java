/* Stand-in for the ad network client that is not served: it lets the app's ad calls run; the network never fills. */
package org.tallevik;

public class AdLoadListener implements AdCallback<NativeAdResult> {
    @Override
    public void onAdLoaded(Object ad) {
    }

    @Override
    public void onAdFailed(String error) {
    }
}
