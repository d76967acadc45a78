/*
 * Position-click listener built with a StorePosterUseDetailActivity. Its onItemClick body is
 * empty, so clicks change nothing.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;

public class UseDetailPageListener implements PositionClickListener {
    final StorePosterUseDetailActivity activity;

    public UseDetailPageListener(StorePosterUseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
