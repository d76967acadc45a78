/*
 * Shows a single layout on create and otherwise keeps all of BaseActivity's behavior.
 */
package com.drarerix.camera.activity;

import android.os.Bundle;

import com.sherly.sweet.camera.R;

import org.tallevik.BaseActivity;

public class PuzzActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b0);
    }
}
