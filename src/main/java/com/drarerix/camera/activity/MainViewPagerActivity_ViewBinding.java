/*
 * Binds and releases MainViewPagerActivity's pager. The constructor looks the ViewPager up by id
 * in the given root view, and unbind clears the field once.
 */
package com.drarerix.camera.activity;

import butterknife.internal.Utils;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.sherly.sweet.camera.R;


public class MainViewPagerActivity_ViewBinding implements Unbinder {
    private MainViewPagerActivity activity;

    public MainViewPagerActivity_ViewBinding(MainViewPagerActivity activity, View view) {
        this.activity = activity;
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.ho, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MainViewPagerActivity mainViewPagerActivity = this.activity;
        // A second unbind finds the reference already null and throws instead of clearing twice.
        if (mainViewPagerActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        mainViewPagerActivity.mViewPager = null;
    }
}
