/*
 * Click handler for the camera tab: it moves the pager to page 0 and sets the camera icon selected
 * and the mall icon normal, matching onPageSelected.
 */
package org.tallevik;

import android.view.View;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.filterable.CameraActivity;

public class HomeTabClickListener implements View.OnClickListener {

    final CameraActivity activity;

    public HomeTabClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mViewPager.setCurrentItem(0);
        activity.mainTabLayout.thirdTabButton.setImageResource(R.drawable.ic_tab_camera_selected);
        activity.mainTabLayout.fourthTabButton.setImageResource(R.drawable.ic_tab_mall_normal);
    }
}
