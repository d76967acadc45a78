/*
 * Click handler for one app row; on click it passes that row's ResolveInfo to whatever selection
 * listener the adapter holds at that moment.
 */
package org.tallevik;

import android.content.pm.ResolveInfo;
import android.view.View;

class AppClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final ResolveInfo info;

    AppClickListener(AppListAdapter adapter, ResolveInfo ri) {
        this.adapter = adapter;
        this.info = ri;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(info);
    }
}
