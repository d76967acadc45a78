/*
 * Singleton whose report method logs the throwable, with its stack trace, at warning level under
 * the tag ErrorReporter.
 */
package com.zeus.ads.report;

import android.util.Log;

/**
 * Single sink for the errors the SDK catches: each one is written to the log, never thrown.
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
