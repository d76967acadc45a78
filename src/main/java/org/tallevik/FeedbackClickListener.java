package org.tallevik;

import android.content.Intent;
import android.view.View;

import com.drarerix.camera.widgets.setting.FeedBackActivity;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class FeedbackClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public FeedbackClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Opens the feedback screen. It logs the same "settings_feedback" event name as the feedback
     * send callback, with an empty value.
     */
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
        Analytics.getInstance().logEvent("settings_feedback", "");
    }
}
