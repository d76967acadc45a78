/*
 * Singleton holder for the SDK's private SharedPreferences.
 */
package com.zeus.ads.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file, opened by init with the application context.
 */
public class AppPrefs {
    private static final String PREFS_NAME = "zeus_ads_prefs";
    private static final AppPrefs INSTANCE = new AppPrefs();
    private SharedPreferences prefs;

    private AppPrefs() {
    }

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    /**
     * Uses the application context so that a passed-in Activity is not retained. prefs stays null
     * until this runs, and calling it again reopens the same file.
     */
    public synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
