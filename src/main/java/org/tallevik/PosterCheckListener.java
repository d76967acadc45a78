/*
 * Radio-group listener that passes the id of each newly checked button to
 * SimplePosterActivity.showFragment for the activity it was built with.
 */
package org.tallevik;

import android.widget.RadioGroup;

import com.drarerix.camera.activity.SimplePosterActivity;

public class PosterCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SimplePosterActivity activity;

    public PosterCheckListener(SimplePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SimplePosterActivity.showFragment(activity, checkedId);
    }
}
