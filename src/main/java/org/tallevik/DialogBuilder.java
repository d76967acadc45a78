/*
 * Collects a message and a callback through chained setters, then passes both to a new
 * PermissionDialog for the given context.
 */
package org.tallevik;

import android.content.Context;

/**
 * Builds the dialog that asks the user to allow the camera and storage permissions.
 */
public class DialogBuilder {
    private PermissionCallback callback;
    private String message;

    public DialogBuilder setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * A field that was never set is passed as null, and each call builds a new dialog.
     */
    public PermissionDialog build(Context context) {
        return new PermissionDialog(context, message, callback);
    }
}
