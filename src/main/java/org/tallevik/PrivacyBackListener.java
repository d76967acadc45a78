/*
 * Makes a tapped view act like the system back button on the privacy screen by calling its
 * onBackPressed.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.widgets.setting.PrivacyActivity;

public class PrivacyBackListener implements View.OnClickListener {

    final PrivacyActivity activity;

    public PrivacyBackListener(PrivacyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
