/*
 * PermissionDialog calls one of these for each button tap, after it has closed.
 */
package org.tallevik;

/**
 * The answer given in the permission dialog.
 */
public interface PermissionCallback {
    void onConfirm();

    void onCancel();
}
