/*
 * Answers network questions from system services: raw telephony and connectivity type codes,
 * whether the device is connected, whether an HTTP proxy is configured, a NetworkType
 * classification with its coarse name, and URL encoding. Lookup failures are mapped to -1, false
 * or an empty string rather than thrown. getNetworkStatus checks the network-state permission
 * before it touches ConnectivityManager.
 */
package com.zeus.ads.util;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zeus.ads.report.ErrorReporter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NetworkUtil {
    /**
     * Sentinel for no network or a failed lookup, which NetworkType.fromConnectionType turns into
     * UNKNOWN.
     */
    private final static int NO_NETWORK_TYPE = -1;

    /**
     * Returns the TelephonyManager radio code, or -1 when the service is missing or the call
     * throws.
     */
    public static int getNetworkType(Context context) {
        int networkType = NO_NETWORK_TYPE;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            networkType = tm != null ? tm.getNetworkType() : NO_NETWORK_TYPE;
        } catch (Exception e) {
            networkType = NO_NETWORK_TYPE;
        }
        return networkType;
    }

    /**
     * With no active network, getActiveNetworkInfo returns null, the getType call then throws, and
     * the catch turns that into -1.
     */
    public static int getActiveNetworkType(Context context) {
        int networkType = NO_NETWORK_TYPE;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            networkType = networkInfo.getType();
        } catch (Exception e) {
            networkType = NO_NETWORK_TYPE;
        }
        return networkType;
    }

    /**
     * Without the INTERNET permission the answer is false. With it but without
     * ACCESS_NETWORK_STATE the state can't be read, so the device is assumed connected. Otherwise,
     * a missing service or no active network throws NullPointerException, which leaves the result
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }

        if (!PermissionChecker.hasPermission(context, Manifest.permission.INTERNET)) {
            return false;
        } else if (!PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return true;
        }

        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            connected = activeNetwork.isConnected();
        } catch (NullPointerException e) {
        }

        return connected;
    }

    public static boolean isProxyEnabled(final Context context) {
        // When InstallId.isProxyEnabled() is true, this returns false at once without reading any
        // proxy settings.
        if (InstallId.isProxyEnabled()) {
            return false;
        }

        String proxyHost;
        int proxyPort;

        // From API 14 on, the proxy comes from the http.proxyHost and http.proxyPort system
        // properties, and an empty or unparsable port stays -1.
        if (Build.VERSION.SDK_INT >= 14) {
            proxyHost = System.getProperty("http.proxyHost");
            final String portStr = System.getProperty("http.proxyPort");
            proxyPort = -1;
            try {
                proxyPort = TextUtils.isEmpty(portStr) ? -1 : Integer.parseInt(StringUtils.normalize(portStr));
            } catch (NumberFormatException e) {
            }
        } else {
            // prior to ICS
            proxyHost = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }

        // A proxy counts only when both the host is non-empty and the port is set. A host with
        // port "8080" gives true, while a host with an empty port gives false.
        return !TextUtils.isEmpty(proxyHost) && proxyPort != -1 ? true
                : false;
    }

    /**
     * Without ACCESS_NETWORK_STATE, or with no service or no active network, the type stays -1 and
     * the result is UNKNOWN.
     */
    public static NetworkType getNetworkStatus(Context context) {
        int connectionType = NO_NETWORK_TYPE;
        if (PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                connectionType = info != null ? info.getType() : NO_NETWORK_TYPE;
            }
        }
        return NetworkType.fromConnectionType(context, connectionType);
    }

    /**
     * Collapses the classification to "WIFI", to "MOBILE" for any cellular generation, or to
     * "unknown".
     */
    public static String getNetworkTypeName(Context context) {
        NetworkType ntype = getNetworkStatus(context);
        String result = "unknown";
        if (ntype.equals(NetworkType.WIFI)) {
            result = "WIFI";
        } else if (ntype.equals(NetworkType.MOBILE_2G) ||
                ntype.equals(NetworkType.MOBILE_3G) ||
                ntype.equals(NetworkType.MOBILE_4G)) {
            result = "MOBILE";
        }
        return result;
    }


    /**
     * Form-encodes the string as UTF-8, so "a b&c" becomes "a+b%26c". An encoding failure is
     * reported and yields an empty string.
     */
    public static String encode(final String url) {
        String result = "";
        try {
            result = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorReporter.getInstance().report(e);
        }

        return result;
    }
}
