/*
 * Reloads the store home when its error view is tapped.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.fragment.MallFragment;

/**
 * Tapping the store home's error view loads the store again.
 */
public class RetryClickListener implements View.OnClickListener {
    final MallFragment fragment;

    public RetryClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The presenter does the loading; this listener only passes it the store address.
        MallFragment.getPresenter(fragment).loadData("https://api.camstore.example/api/store");
    }
}
