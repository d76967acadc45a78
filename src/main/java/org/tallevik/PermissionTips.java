/*
 * Shows the permission_tips string as a long toast; the activity serves only as the context, and
 * the call returns at once.
 */
package org.tallevik;

import android.app.Activity;
import android.widget.Toast;

import com.sherly.sweet.camera.R;

/**
 * Tells the user where to allow the permissions once the system no longer asks.
 */
public class PermissionTips {
    public static void show(Activity activity) {
        Toast.makeText(activity, R.string.permission_tips, Toast.LENGTH_LONG).show();
    }
}
