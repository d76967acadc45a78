/*
 * Opens the terms screen from settings on click and logs a settings_terms event after asking for
 * the launch.
 */
package org.tallevik;

import android.content.Intent;
import android.view.View;

import com.drarerix.camera.widgets.setting.SettingsActivity;
import com.drarerix.camera.widgets.setting.TermsActivity;

public class TermsClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public TermsClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, TermsActivity.class);
        activity.startActivity(intent);
        Analytics.getInstance().logEvent("settings_terms", "");
    }
}
