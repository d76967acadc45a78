/*
 * Sets up the host page: it lays out its view, then wires the close button to a listener that
 * holds this activity.
 */
package com;

import android.os.Bundle;

import com.sherly.sweet.camera.R;

import org.tallevik.BaseActivity;
import org.tallevik.HostCloseClickListener;

/**
 * Host page: an empty content area under a bar whose close button closes the page at once.
 */
public class HostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // This needs setContentView above, or findViewById returns null here.
        findViewById(R.id.host_close).setOnClickListener(new HostCloseClickListener(this));
    }
}
