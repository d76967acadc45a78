/*
 * Static helper that wraps the platform Toast, so callers can show a short message in one call.
 */
package org.tallevik;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Shows text in a short toast.
     */
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
