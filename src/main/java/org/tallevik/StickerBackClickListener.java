/*
 * Debounced click handler for the sticker detail back button. It stores the generated binding and
 * the activity and calls the activity's onBackClick for each accepted click.
 */
package org.tallevik;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersDetailActivity_ViewBinding;

public class StickerBackClickListener extends DebouncingOnClickListener {

    final StoreStickersDetailActivity_ViewBinding binding;
    final StoreStickersDetailActivity activity;

    public StickerBackClickListener(StoreStickersDetailActivity_ViewBinding binding,
                                    StoreStickersDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }

}
