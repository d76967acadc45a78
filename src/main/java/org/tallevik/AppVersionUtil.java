/*
 * Reads the installed app's own package info to report its version name and version code. Both
 * getters go through getPackageInfo, which asks the package manager for the context's package on
 * every call.
 */
package org.tallevik;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionUtil {
    public static String getVersionName(Context context) {
        return AppVersionUtil.getPackageInfo(context).versionName;
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Get the version identity for the given packageName
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stays null when the package manager reports the name as not found, after the stack trace
        // is printed.
        return packageInfo;
    }

    public static int getVersionCode(Context context)
    {
        return AppVersionUtil.getPackageInfo(context).versionCode;
    }
}
