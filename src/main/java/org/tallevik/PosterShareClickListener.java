/*
 * Debounced click handler for the poster detail share button. It stores the generated binding and
 * the activity and calls the activity's onShareClick for each accepted click.
 */
package org.tallevik;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity_ViewBinding;

public class PosterShareClickListener extends DebouncingOnClickListener {

    final StorePosterUseDetailActivity_ViewBinding binding;
    final StorePosterUseDetailActivity activity;

    public PosterShareClickListener(StorePosterUseDetailActivity_ViewBinding binding, StorePosterUseDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onShareClick();
    }

}
