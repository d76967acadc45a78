/*
 * Makes a tapped view act like the system back button on the terms screen by calling its
 * onBackPressed.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.widgets.setting.TermsActivity;

public class TermsBackListener implements View.OnClickListener {

    final TermsActivity activity;

    public TermsBackListener(TermsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
