/*
 * Click handler for the mall tab: it moves the pager to page 1 and sets the mall icon selected and
 * the camera icon normal, matching onPageSelected.
 */
package org.tallevik;

import android.view.View;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.filterable.CameraActivity;

public class MallTabClickListener implements View.OnClickListener {

    final CameraActivity activity;

    public MallTabClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mViewPager.setCurrentItem(1);
        activity.mainTabLayout.thirdTabButton.setImageResource(R.drawable.ic_tab_camera_normal);
        activity.mainTabLayout.fourthTabButton.setImageResource(R.drawable.ic_tab_mall_selected);
    }
}
