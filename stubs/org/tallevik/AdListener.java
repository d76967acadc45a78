/* Stand-in for the ad network client that is not served: it lets the app's ad calls run; the network never fills. */
package org.tallevik;

public interface AdListener {
    void onLoad(AdData data);

    void onReceive(AdData data);

    void onError(AdData data);

    void onFailure(AdData data, int code, String message);

    void onFinish(AdData data);
}
