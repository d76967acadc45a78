/*
 * Opens SettingsActivity on click, using an explicit intent with no extras, started from the tab
 * layout's context.
 */
package org.tallevik;

import android.content.Intent;
import android.view.View;

import com.drarerix.camera.widgets.MainTabLayout;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SettingsClickListener implements View.OnClickListener {
    final MainTabLayout tabLayout;

    public SettingsClickListener(MainTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View v) {
            Intent i = new Intent(tabLayout.getContext(), SettingsActivity.class);
            tabLayout.getContext().startActivity(i);

    }
}
