/*
 * Turns an Error or an Exception into a message string that is never null or empty. The
 * placeholder "error null" is used both for a null throwable and for one whose own message is null
 * or empty.
 */
package com.zeus.ads.util;

import android.text.TextUtils;

class ErrorMessages {
    private static final String DEFAULT_ERROR_MESSAGE = "error null";

    static String getErrorMessage(Error error) {
        String errorMessage;
        if (error != null) {
            errorMessage = error.getMessage();
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = DEFAULT_ERROR_MESSAGE;
            }
        } else {
            errorMessage = DEFAULT_ERROR_MESSAGE;
        }

        return errorMessage;
    }

    static String getErrorMessage(Exception exception) {
        String errorMessage;
        if (exception != null) {
            errorMessage = exception.getMessage();
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = DEFAULT_ERROR_MESSAGE;
            }
        } else {
            errorMessage = DEFAULT_ERROR_MESSAGE;
        }

        return errorMessage;
    }
}
