/*
 * Keeps StorePosterUseDetailActivity in step with its ViewPager. On each page change it stores the
 * position, shows a 1-based page indicator and refreshes the load button.
 */
package org.tallevik;

import android.support.v4.view.ViewPager;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;

public class UseDetailPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final StorePosterUseDetailActivity activity;

    public UseDetailPageChangeListener(StorePosterUseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.position = position;
        // Position 0 is shown as page 1.
        activity.mTextViewNum.setText(StorePosterUseDetailActivity.pageIndicatorOf(activity, position + 1));
        StorePosterUseDetailActivity.refreshLoadButtonOf(activity);
    }
}
