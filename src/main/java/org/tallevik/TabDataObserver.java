package org.tallevik;

import android.database.DataSetObserver;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;

/**
 * Rebuilds the tabs from the pager adapter whenever its data changes. TabLayout's own rebuild is
 * package-private, so the adapter is handed in and given back to setTabsFromPagerAdapter.
 */
public class TabDataObserver extends DataSetObserver {
    final TabLayout tabLayout;
    final PagerAdapter adapter;

    public TabDataObserver(TabLayout tabLayout, PagerAdapter adapter) {
        this.tabLayout = tabLayout;
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    public void onInvalidated() {
        tabLayout.setTabsFromPagerAdapter(adapter);
    }
}
