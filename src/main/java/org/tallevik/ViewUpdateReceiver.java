/*
 * Broadcast receiver that asks a camera fragment's bottom bar to refresh its filters whenever a
 * broadcast arrives.
 */
package org.tallevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * "action_update_view": the downloaded resources changed, so the bottom bar reloads its lists.
 */
public class ViewUpdateReceiver extends BroadcastReceiver {
    final CameraFragment fragment;

    public ViewUpdateReceiver(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast that arrives while the bar field is null is dropped, not queued for later.
        if (fragment.mCameraBottomBar != null) {
            fragment.mCameraBottomBar.refreshFilters();
        }
    }
}
