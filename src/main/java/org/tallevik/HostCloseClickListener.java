/*
 * Click listener bound to one HostActivity. Any click on the view it is set on finishes that
 * activity directly.
 */
package org.tallevik;

import android.view.View;

import com.HostActivity;

public class HostCloseClickListener implements View.OnClickListener {
    final HostActivity activity;

    public HostCloseClickListener(HostActivity activity) {
        super();
        this.activity = activity;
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
