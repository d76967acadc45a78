/*
 * An activity adding nothing of its own to BaseActivity's behavior.
 */
package com.drarerix.camera.activity;

import org.tallevik.BaseActivity;

public class IndexActivity extends BaseActivity {
}
