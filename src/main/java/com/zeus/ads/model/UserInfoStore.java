/*
 * Singleton map of user identifiers in which every method is synchronized on the one instance. put
 * always writes to memory but writes to the file only once init has opened it. init merges stored
 * strings into memory without overwriting earlier puts.
 */
package com.zeus.ads.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's ids by UserInfoKey. Values are kept in memory and, once init has run, in the SDK's
 * preferences too, so they outlive the process. get gives null for a key never stored.
 */
public class UserInfoStore {
    private static final String PREFS_NAME = "zeus_ads_user_info";
    private static final UserInfoStore INSTANCE = new UserInfoStore();
    private final Map<String, String> values = new HashMap<String, String>();
    private SharedPreferences prefs;

    private UserInfoStore() {
    }

    public static UserInfoStore getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the preferences and loads the stored values; values put before this keep theirs.
     */
    public synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Only string entries are loaded, and any other value type in the file is skipped.
            if (entry.getValue() instanceof String && !values.containsKey(entry.getKey())) {
                values.put(entry.getKey(), (String) entry.getValue());
            }
        }
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized void put(String key, String value) {
        // Memory is updated first, so get sees the value at once, even before init. A value put
        // before init is not written to the file until a later put of the same key.
        values.put(key, value);
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
