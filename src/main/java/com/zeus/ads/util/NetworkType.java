/*
 * Classifies the connection as Wi-Fi, 2G, 3G, 4G or unknown, each with a numeric id that toString
 * also returns. fromConnectionType takes a ConnectivityManager type code. Mobile codes are refined
 * by asking TelephonyManager for the radio technology, Wi-Fi maps directly, and anything else is
 * UNKNOWN.
 */
package com.zeus.ads.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

public enum NetworkType {
    /**
     * These ids 0 to 4 are what getId and toString expose, so changing a number here changes what
     * callers receive.
     */
    UNKNOWN(0), WIFI(1), MOBILE_2G(2), MOBILE_3G(3), MOBILE_4G(4);

    private final int id;

    NetworkType(int id) {
        this.id = id;
    }

    /**
     * Groups TelephonyManager network codes into generations, and only LTE counts as 4G. Any code
     * not listed here, and a null context, map to UNKNOWN.
     */
    private static NetworkType detectMobileType(final Context context) {
        if (context == null) {
            return NetworkType.UNKNOWN;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (tm.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return MOBILE_4G;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return UNKNOWN;
        }
    }

    /**
     * Each of the five mobile connection types goes to detectMobileType, so TYPE_MOBILE on an HSPA
     * network gives MOBILE_3G. The -1 that NetworkUtil passes for no connection falls through to
     * UNKNOWN.
     */
    static NetworkType fromConnectionType(final Context context, final int connectionType) {
        switch (connectionType) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                return detectMobileType(context);
            case ConnectivityManager.TYPE_WIFI:
                return WIFI;
            default:
                return UNKNOWN;
        }
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return Integer.toString(id);
    }
}
