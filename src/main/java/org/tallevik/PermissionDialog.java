/*
 * Made inside the package with a message and a callback. onCreate lays out dialog_permission and
 * wires both buttons to this dialog's own onClick, which closes the dialog and reports the tap.
 */
package org.tallevik;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

/**
 * Asks for the permissions; confirm and cancel close it and tell the callback.
 */
public class PermissionDialog extends Dialog implements View.OnClickListener {
    private final String message;
    private final PermissionCallback callback;

    PermissionDialog(Context context, String message, PermissionCallback callback) {
        super(context);
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        // A null message keeps the text the layout already has.
        if (message != null) {
            ((TextView) findViewById(R.id.permission_message)).setText(message);
        }
        findViewById(R.id.permission_confirm).setOnClickListener(this);
        findViewById(R.id.permission_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The dialog is gone before the callback runs, so anything the callback shows is not
        // placed under it.
        dismiss();
        if (view.getId() == R.id.permission_confirm) {
            callback.onConfirm();
        } else {
            callback.onCancel();
        }
    }
}
