/*
 * Butter Knife click binding for StorePosterDetailListActivity. DebouncingOnClickListener lets one
 * click through and drops the clicks that follow until its reset runs on the main thread. Each
 * accepted click calls onClickSelect.
 */
package org.tallevik;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StorePosterDetailListActivity_ViewBinding;

public class SelectClickListener extends DebouncingOnClickListener {
    final StorePosterDetailListActivity_ViewBinding binding;
    final StorePosterDetailListActivity activity;

    public SelectClickListener(StorePosterDetailListActivity_ViewBinding binding, StorePosterDetailListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickSelect();
    }
}
