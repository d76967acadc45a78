/* Stand-in for the ad network client that is not served: it lets the app's ad calls run; the network never fills. */
package org.tallevik;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdController {
    private static AdController instance;

    public static synchronized AdController getInstance(Context context) {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    public void loadAd(Context context, AdSlotRequest request, AdCallback<?> callback) {
        noFill(callback);
    }

    public void loadNativeAd(Context context, AdSlotRequest request, AdCallback<NativeAdResult> callback) {
        noFill(callback);
    }

    private static void noFill(final AdCallback<?> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailed("no fill"));
        }
    }
}
