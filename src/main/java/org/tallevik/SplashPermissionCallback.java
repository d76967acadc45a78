/*
 * Answers the splash screen's permission prompt. Cancel finishes the activity. Confirm checks a
 * saved flag keyed by the camera permission name.
 */
package org.tallevik;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import com.drarerix.camera.activity.SplashActivity;

public class SplashPermissionCallback implements PermissionCallback {
    final SplashActivity activity;

    public SplashPermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onConfirm() {
        // The flag defaults to true, so the first confirm stores false and requests CAMERA and
        // WRITE_EXTERNAL_STORAGE with request code 1. Later confirms show PermissionTips and call
        // goToCamera 500 ms later on the main looper.
        if (!PreferenceUtil.getBoolean(activity, Manifest.permission.CAMERA, true)) {
            PermissionTips.show(activity);
            new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayRunnable(this), 500);
        } else {
            PreferenceUtil.putBoolean(activity, Manifest.permission.CAMERA, false);
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(activity, permissions,
                    1);
        }
    }
}
