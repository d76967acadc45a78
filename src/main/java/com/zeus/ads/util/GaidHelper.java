/*
 * Fetches the advertising id off the calling thread and keeps it in UserInfoStore for later
 * requests.
 */
package com.zeus.ads.util;

import android.content.Context;
import android.text.TextUtils;

import com.zeus.ads.model.UserInfoKey;
import com.zeus.ads.model.UserInfoStore;
import com.zeus.ads.report.ErrorReporter;

public class GaidHelper {

    /**
     * Reads the Google advertising id on a background thread and stores it under USER_INFO_GAID.
     * Google Play services are reached by reflection, so without them nothing is stored and the
     * failure is reported.
     */
    public static void fetchGaidAsync(Context context) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reflection avoids a compile-time dependency. A missing class or method
                    // surfaces as an exception caught below.
                    Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
                    // The advertising id client must not be called on the main thread, which is
                    // why this runs on a new thread.
                    Object info = client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, appContext);
                    String gaid = (String) info.getClass().getMethod("getId").invoke(info);
                    // A null or empty id leaves any earlier stored value unchanged.
                    if (!TextUtils.isEmpty(gaid)) {
                        UserInfoStore.getInstance().put(UserInfoKey.USER_INFO_GAID.getKey(), gaid);
                    }
                } catch (Exception e) {
                    ErrorReporter.getInstance().report(e);
                }
            }
        }).start();
    }
}
