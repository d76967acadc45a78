/* Stand-in for the ad network client that is not served: it lets the app's ad calls run; the network never fills. */
package org.tallevik;

/**
 * Result of an ad request; T tags the kind of ad.
 */
public interface AdCallback<T> {
    void onAdLoaded(Object ad);

    void onAdFailed(String error);
}
