/*
 * Closes the font list activity it was built with, whichever view it is attached to.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.adapters.store.StoreFontListActivity;

public class FontListBackListener implements View.OnClickListener {
    final StoreFontListActivity activity;

    public FontListBackListener(StoreFontListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
