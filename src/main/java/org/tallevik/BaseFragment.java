/*
 * Holds a TabClickProxy and a CameraActivity handed in from outside; both are null until their
 * setters run. setHidden reuses the fragment's own onHiddenChanged, so a page handles pager
 * visibility and fragment hiding in one method.
 */
package org.tallevik;

import android.support.v4.app.Fragment;

import com.drarerix.camera.activity.filterable.CameraActivity;

/**
 * Base of the app's pages. A pager page learns that it is shown or hidden through setHidden.
 */
public class BaseFragment extends Fragment {
    private TabClickProxy proxy;
    protected CameraActivity activity;

    public void setTabClickProxy(TabClickProxy proxy) {
        this.proxy = proxy;
    }

    public TabClickProxy getProxy() {
        return proxy;
    }

    public void bindActivity(CameraActivity activity) {
        this.activity = activity;
    }

    public void setHidden(boolean hidden) {
        onHiddenChanged(hidden);
    }
}
