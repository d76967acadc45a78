/*
 * Adapts the activity's list of page views to PagerAdapter. Each page's key object is the list's
 * View itself: it is added to the container when the pager asks for the position and removed when
 * the pager lets it go.
 */
package org.tallevik;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.camera.activity.MainViewPagerActivity;

/**
 * Pages of the old tab host: the window views of its embedded activities, in the activity's order.
 */
public class MainPagerAdapter extends PagerAdapter {
    final MainViewPagerActivity activity;

    public MainPagerAdapter(MainViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The list is read on every call, so after it changes the pager has to be told through
        // notifyDataSetChanged.
        return MainViewPagerActivity.getPageViews(activity).size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View as its key, so identity is the whole match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) MainViewPagerActivity.getPageViews(activity).get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page lets it be added again later, since a View that still has a parent
        // cannot be added to another container.
        container.removeView((View) object);
    }
}
