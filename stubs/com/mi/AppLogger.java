/* Stand-in for the outside logging library com.mi: writes to the Android log. */
package com.mi;

import android.util.Log;

public class AppLogger {
    public static final AppLogger LOG = new AppLogger();

    public void debug(String message) {
        Log.d("AppLogger", message);
    }
}
