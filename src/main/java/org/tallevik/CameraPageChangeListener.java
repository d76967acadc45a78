/*
 * Tracks which home pager page is selected for a CameraActivity. On each selection it does three
 * things: it unhides the camera fragment when page 0 is chosen, swaps the camera and mall tab
 * icons, and logs the position to analytics.
 */
package org.tallevik;

import android.support.v4.view.ViewPager;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.fragment.CameraFragment;

public class CameraPageChangeListener implements ViewPager.OnPageChangeListener {

    final CameraActivity activity;

    public CameraPageChangeListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // noop
    }

    @Override
    public void onPageSelected(int position) {
        // The cast assumes item 0 of the activity's adapter is a CameraFragment, and the null
        // check skips it when there is no item.
        if (position == 0 && activity.pagerAdapter.getItem(0) != null){
            ((CameraFragment) activity.pagerAdapter.getItem(0)).setHidden(false);
        }
        // Position 0 marks the camera tab selected. Every other position marks the mall tab
        // selected.
        if (position == 0) {
            activity.mainTabLayout.thirdTabButton.setImageResource(R.drawable.ic_tab_camera_selected);
            activity.mainTabLayout.fourthTabButton.setImageResource(R.drawable.ic_tab_mall_normal);
        } else {
            activity.mainTabLayout.thirdTabButton.setImageResource(R.drawable.ic_tab_camera_normal);
            activity.mainTabLayout.fourthTabButton.setImageResource(R.drawable.ic_tab_mall_selected);
        }

        // Position 1 is logged as the string "1" under home_page_selected.
        Analytics.getInstance().logValue("home_page_selected", "" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // noop
    }
}
