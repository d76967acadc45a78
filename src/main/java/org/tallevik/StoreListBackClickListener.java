/*
 * Debounced click handler for the sticker list back button. It stores the generated binding and
 * the activity and calls the activity's onClickBack for each accepted click.
 */
package org.tallevik;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.activity.StoreStickersListActivity_ViewBinding;

public class StoreListBackClickListener extends DebouncingOnClickListener {

    final StoreStickersListActivity_ViewBinding binding;
    final StoreStickersListActivity activity;

    public StoreListBackClickListener(StoreStickersListActivity_ViewBinding binding,
                                      StoreStickersListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }

}
