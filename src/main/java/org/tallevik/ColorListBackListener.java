/*
 * Closes the color list activity it was built with, whichever view it is attached to.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.adapters.store.StoreColorListActivity;

public class ColorListBackListener implements View.OnClickListener {
    final StoreColorListActivity activity;

    public ColorListBackListener(StoreColorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
