/*
 * Reads the default locale's language, the screen size in pixels and the SIM country, each as a
 * string.
 */
package org.tallevik;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Device facts sent with every server call.
 */
public class DeviceUtil {
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width comes first, joined by an asterisk: a display 1080 wide and 1920 high gives
        // 1080*1920.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * The country of the SIM, or "" without one.
     */
    public static String getGeo(Context context) {
        // The service lookup may give null; that case returns the empty string instead of
        // throwing.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : telephony.getSimCountryIso();
    }
}
