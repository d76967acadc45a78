/*
 * Click listener that turns a tap on its view into onBackPressed on the
 * StorePosterDetailListActivity it was built with.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.activity.StorePosterDetailListActivity;

public class BackPressListener implements View.OnClickListener {
    final StorePosterDetailListActivity activity;

    public BackPressListener(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
