/*
 * Confirming calls the fragment's requestPermissions, so the system's answer arrives in the
 * fragment's onRequestPermissionsResult with request code 1.
 */
package org.tallevik;

import android.Manifest;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Confirm asks for the camera permission again (request 1); cancel leaves the page as it is.
 */
public class PermissionDialogCallback implements PermissionCallback {
    final CameraFragment fragment;

    public PermissionDialogCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onCancel() {
    }
}
