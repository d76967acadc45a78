/*
 * onCreate runs the subclass's layout step, then its data step, and only then checks CAMERA and
 * WRITE_EXTERNAL_STORAGE. When either is missing it shows the subclass's dialog. It shows that
 * dialog again after each result for request code 1 that still leaves one missing, so the screen
 * keeps asking until both are granted. Results for other request codes are left to super.
 */
package org.tallevik;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Start screen: lays out its content, loads its data, then asks for the permissions the camera
 * needs (request 1) while any is missing; a refusal asks again.
 */
public abstract class BaseLaunchActivity extends AppCompatActivity {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public abstract void initContentView();

    public abstract void initData();

    protected abstract void showPermissionDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initData();
        // isFinishing covers the case where initContentView or initData already called finish, so
        // no dialog opens over a closing screen.
        if (!isFinishing() && !hasPermissions()) {
            showPermissionDialog();
        }
    }

    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            // A single missing permission is enough to return false.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This checks the current grant state instead of grantResults, so a partial grant still
        // asks again while anything is missing.
        if (requestCode == 1 && !hasPermissions()) {
            showPermissionDialog();
        }
    }
}
