/*
 * Thin wrapper that compares the permission check result to PERMISSION_GRANTED. Any other result,
 * denial included, gives false.
 */
package com.zeus.ads.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

    /**
     * True when this app (or the process calling into it) holds the permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
