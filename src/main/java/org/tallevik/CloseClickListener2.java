package org.tallevik;

import android.view.View;

import com.HostActivity;

public class CloseClickListener2 implements View.OnClickListener {
    final HostActivity activity;

    public CloseClickListener2(HostActivity cameraActivity) {
        super();
        activity = cameraActivity;
    }

    /**
     * Closes the host activity on any click, without the countdown check used by
     * BackClickListener.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
