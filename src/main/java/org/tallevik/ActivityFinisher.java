/*
 * Closes an activity and replaces its exit animation with the y and z animation resources.
 */
package org.tallevik;

import android.app.Activity;

import com.sherly.sweet.camera.R;

public class ActivityFinisher {
    public static void finishWithTransition(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.y, R.anim.z);
    }
}
