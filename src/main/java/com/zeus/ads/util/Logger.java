/*
 * Static logging front end whose methods accept tags and messages and then drop them. logError and
 * logException still resolve the message through ErrorMessages before dropping it.
 */
package com.zeus.ads.util;

// Logging output is disabled; all log methods are no-ops.
public class Logger {

    /**
     * Private so the class is used only through its static methods.
     */
    private Logger() {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logVerbose(String tag, String message) {
    }

    public static void logWarn(String tag, String message) {
    }

    /**
     * The message is resolved first, so a null or empty message becomes "error null".
     */
    public static void logError(Error error, String errorTag) {
        String message = ErrorMessages.getErrorMessage(error);
        logErrorMessage(errorTag, message);
    }

    /**
     * Follows the same path as logError: the exception's message is resolved, then handed to the
     * empty sink.
     */
    public static void logException(Exception exception, String errorTag) {
        String message = ErrorMessages.getErrorMessage(exception);
        logErrorMessage(errorTag, message);
    }

    /**
     * Single sink for logError and logException. Its body is empty, so nothing is written.
     */
    public static void logErrorMessage(String errorTag, String message) {
    }
}
