/*
 * Forwards a tap on the poster category list's back button to the activity's onClickBack. The
 * debouncing base class decides whether a click reaches doClick, so rapid repeat taps do not each
 * trigger it.
 */
package org.tallevik;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StorePosterCategoryListActivity_ViewBinding;

public class PosterCategoryBackClickListener extends DebouncingOnClickListener {
    final StorePosterCategoryListActivity_ViewBinding binding;
    final StorePosterCategoryListActivity activity;

    public PosterCategoryBackClickListener(StorePosterCategoryListActivity_ViewBinding binding, StorePosterCategoryListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
