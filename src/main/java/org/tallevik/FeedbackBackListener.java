/*
 * Click listener that sends a click to the feedback activity's onBackPressed, so the view acts
 * like the system back key.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.widgets.setting.FeedBackActivity;

public class FeedbackBackListener implements View.OnClickListener {
    final FeedBackActivity activity;

    public FeedbackBackListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
