/*
 * Tries the market scheme first and, only when no activity handles it, opens the store's web page
 * for the same package.
 */
package org.tallevik;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in the market app, or in the browser where no market app is installed.
 */
public class MarketLauncher {
    public static void openMarket(Context context, String packageName) {
        try {
            // ActivityNotFoundException here means no installed app handles the market scheme.
            context.startActivity(viewIntent("market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            context.startActivity(viewIntent("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    private static Intent viewIntent(String uri) {
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // view.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
