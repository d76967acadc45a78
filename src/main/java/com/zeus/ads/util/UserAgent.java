/*
 * Builds the user agent string the SDK sends.
 */
package com.zeus.ads.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.zeus.ads.report.ErrorReporter;

public class UserAgent {

    /**
     * The device's default WebView user agent (API 17 and later), else the one of the platform's
     * HTTP stack. Gives "" when neither is known.
     */
    public static String getUserAgent(Context context) {
        if (Build.VERSION.SDK_INT >= 17) {
            // Any exception is reported instead of thrown, and control falls through to the
            // http.agent property.
            try {
                return WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                ErrorReporter.getInstance().report(e);
            }
        }
        return System.getProperty("http.agent", "");
    }

    /**
     * The device user agent with the given platform text appended after a space. Empty text
     * gives the device user agent alone.
     */
    public static String getUserAgentForPlatform(Context context, String platform) {
        String userAgent = getUserAgent(context);
        // For example, user agent "Dalvik/2.1.0" with platform "android" gives "Dalvik/2.1.0
        // android".
        return TextUtils.isEmpty(platform) ? userAgent : userAgent + " " + platform;
    }
}
