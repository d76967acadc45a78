/*
 * Singleton whose methods format an event and write it at info level under the tag Analytics.
 */
package org.tallevik;

import android.util.Log;

/**
 * Records the app's usage events in the log.
 */
public class Analytics {
    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    /**
     * Writes "event value": for example, ("home_album", "0") gives "home_album 0".
     */
    public void logEvent(String event, String value) {
        Log.i("Analytics", event + " " + value);
    }

    /**
     * Writes "event name=value", joining name and value with an equals sign.
     */
    public void logEventWithValue(String event, String name, String value) {
        Log.i("Analytics", event + " " + name + "=" + value);
    }

    public void logValue(String event, String value) {
        Log.i("Analytics", event + "=" + value);
    }

    public void logParam(String param, String value) {
        Log.i("Analytics", param + "=" + value);
    }
}
