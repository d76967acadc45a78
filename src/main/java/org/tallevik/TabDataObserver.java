package org.tallevik;

import android.database.DataSetObserver;
import android.support.design.widget.TabLayout;

public class TabDataObserver extends DataSetObserver {
    final TabLayout tabLayout;

    public TabDataObserver(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onChanged() {
        tabLayout.m();
    }

    @Override
    public void onInvalidated() {
        tabLayout.m();
    }
}
