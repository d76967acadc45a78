/*
 * from makes a new helper on each call, and getChannel asks the package manager about this app's
 * own package name, which is installed, so the lookup needs no permission.
 */
package org.tallevik;

import android.content.Context;

/**
 * Where the app was installed from.
 */
public class PackageInfoHelper {
    private final Context context;

    private PackageInfoHelper(Context context) {
        this.context = context;
    }

    public static PackageInfoHelper from(Context context) {
        return new PackageInfoHelper(context);
    }

    /**
     * The installer's package name, or "" when the app was not installed by a store.
     */
    public String getChannel() {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }
}
