/*
 * Fixed two-page adapter for the home pager: page 0 is the camera and page 1 is the mall. Both
 * fragments are created once, with the adapter, and the same instances are returned on every
 * getItem call.
 */
package org.tallevik;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.MallFragment;

public class CameraPagerAdapter extends FragmentPagerAdapter {

    final CameraActivity activity;
    CameraFragment cameraFragment = new CameraFragment();
    BaseFragment mallFragment;

    public CameraPagerAdapter(CameraActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
        // The camera fragment reports camera events and tab clicks back to the activity.
        cameraFragment.setCameraListener(activity);
        cameraFragment.setTabClickProxy(activity);
        mallFragment = new MallFragment();
        // The mall fragment is bound to the activity here, before the pager ever asks for it.
        mallFragment.bindActivity(this.activity);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager stays within 0..1 because getCount is 2. Any other position gets null.
        switch (position) {
            case 0:
                return cameraFragment;
            case 1:
                return mallFragment;
            default:
                return null;
        }
    }
}
