/*
 * Hosts two child activities, a camera screen and a store screen, as the pages of a ViewPager. A
 * LocalActivityManager made in onCreate runs the children and is driven from this activity's
 * lifecycle: it is created from the saved bundle, resumed on each resume, stopped on pause and
 * destroyed on destroy. The children are started only on the first resume. Each child's decor view
 * is kept in pageViews in start order before the adapter is set.
 */
package com.drarerix.camera.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.filterable.CameraActivity;

import java.util.ArrayList;
import java.util.List;

import org.tallevik.BaseActivity;
import org.tallevik.MainPagerAdapter;

@Deprecated
public class MainViewPagerActivity extends BaseActivity {
    @BindView(R.id.ho)
    ViewPager mViewPager;

    private MainPagerAdapter pagerAdapter;
    private List<View> pageViews = new ArrayList<>();
    /**
     * Set in onCreate; startTab and every lifecycle dispatch below depend on it already existing.
     */
    private LocalActivityManager localActivityManager;

    /**
     * Static accessors like this one hand private state to code outside the class, taking the
     * activity as an argument.
     */
    public static LocalActivityManager getLocalActivityManager(MainViewPagerActivity mainViewPagerActivity) {
        return mainViewPagerActivity.localActivityManager;
    }

    public static List getPageViews(MainViewPagerActivity mainViewPagerActivity) {
        return mainViewPagerActivity.pageViews;
    }

    /**
     * Starts the child activity under the given id and returns the decor view of its window, which
     * is used as a page.
     */
    private View startTab( String id, Intent intent) {
        return localActivityManager.startActivity(id, intent).getDecorView();
    }

    /**
     * Each page starts from its own Intent, with its class and "id" extra.
     */
    private void setupPages() {
        Intent intent = new Intent();
        intent.setClass(this, CameraActivity.class);
        intent.putExtra("id", 1);
        pageViews.add(startTab("cameraActivity", intent));
        intent = new Intent(this, StoreActivity.class);
        intent.putExtra("id", 2);
        pageViews.add(startTab("storeActivity", intent));
        pagerAdapter = new MainPagerAdapter(this);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ad);
        ButterKnife.bind(this);
        // Single mode: the manager keeps only one child activity resumed at a time.
        localActivityManager = new LocalActivityManager(this, true);
        localActivityManager.dispatchCreate(bundle);
    }

    /**
     * Child activities are stopped each time this host pauses, and resumed again in onResume.
     */
    protected void onPause() {
        super.onPause();
        localActivityManager.dispatchStop();
    }

    protected void onResume() {
        super.onResume();
        // Pages are built on the first resume; later resumes only resume them.
        if (pageViews.isEmpty()) setupPages();
        localActivityManager.dispatchResume();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Passing isFinishing() lets the children be finished only when this host itself is
        // finishing.
        localActivityManager.dispatchDestroy(isFinishing());
    }
}
