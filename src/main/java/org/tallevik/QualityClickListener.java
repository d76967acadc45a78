/*
 * Steps image quality through a three-state cycle on each tap, keyed by the shared current index
 * in SettingsActivity. Each state logs an event, sets the quality label and stores a quality
 * value.
 */
package org.tallevik;

import android.view.View;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class QualityClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public QualityClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Index 0 stores 100, index 1 stores 60 and index 2 stores 80; any other index changes
        // nothing here but is still advanced below.
        if (SettingsActivity.getCurrentIndex() == 0) {
            Analytics.getInstance().logEvent("settins_quality_high", "");
            SettingsActivity.getQualityText(activity).setText(R.string.bn);
            ImageQualityUtil.setQuality(activity.getApplicationContext(), 100);
        } else if (SettingsActivity.getCurrentIndex() == 1) {
            Analytics.getInstance().logEvent("settins_quality_low", "");
            SettingsActivity.getQualityText(activity).setText(R.string.bo);
            ImageQualityUtil.setQuality(activity.getApplicationContext(), 60);
        } else if (SettingsActivity.getCurrentIndex() == 2) {
            Analytics.getInstance().logEvent("settings_quality_standard", "");
            SettingsActivity.getQualityText(activity).setText(R.string.bp);
            ImageQualityUtil.setQuality(activity.getApplicationContext(), 80);
        }
        // Advances modulo 3, so index 2 stores 80 and wraps to 0, and the next tap stores 100.
        SettingsActivity.setCurrentIndex((SettingsActivity.getCurrentIndex() + 1) % 3);
    }
}
