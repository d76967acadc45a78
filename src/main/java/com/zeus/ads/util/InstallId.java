/*
 * Holder of a constant switch: isProxyEnabled returns false on every call.
 */
package com.zeus.ads.util;

/**
 * Install-wide switch read by NetworkUtil.isProxyEnabled, which skips proxy detection when this
 * says true. Nothing in this install turns it on, so detection always runs.
 */
public class InstallId {

    public static boolean isProxyEnabled() {
        return false;
    }
}
