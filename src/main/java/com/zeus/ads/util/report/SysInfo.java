/*
 * Static readers of device facts used in reports: carrier names from system properties through
 * DeviceInfo, the brand, and the locale.
 */
package com.zeus.ads.util.report;

import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.zeus.ads.util.DeviceInfo;

import java.util.Locale;

public class SysInfo {

    /**
     * Operator names of the SIM slots, from the comma-separated gsm.operator.alpha property.
     * Empty when the property is unset.
     */
    public static String[] getCarrierNames() {
        String names = DeviceInfo.getSystemProperty("gsm.operator.alpha", "");
        // split keeps empty items between commas but drops trailing ones, so "A,,B," gives three
        // entries: "A", "" and "B".
        return TextUtils.isEmpty(names) ? new String[0] : names.split(",");
    }

    /**
     * The SIM operator name from gsm.sim.operator.alpha, or "" when unset.
     */
    public static String getCarrierName() {
        return DeviceInfo.getSystemProperty("gsm.sim.operator.alpha", "");
    }

    public static String getBrandName() {
        return Build.BRAND;
    }

    /**
     * The configuration's locale field, which may be null.
     */
    public static Locale getLocaleFromConfig(Configuration config) {
        return config.locale;
    }

    /**
     * The first of the configuration's locales (API 24 and later), else the default locale.
     */
    public static Locale getFallbackLocale(Configuration config) {
        // getLocales exists only from API 24, so the version check must come first. The isEmpty
        // guard keeps get(0) from failing on an empty list.
        if (Build.VERSION.SDK_INT >= 24 && !config.getLocales().isEmpty()) {
            return config.getLocales().get(0);
        }
        return Locale.getDefault();
    }
}
