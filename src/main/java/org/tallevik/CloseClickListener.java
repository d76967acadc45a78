/*
 * Click listener that finishes the given SplashActivity2 when any view it is set on is clicked;
 * the clicked view itself is ignored.
 */
package org.tallevik;

import android.view.View;

import com.ye.SplashActivity2;

/**
 * 关闭按钮的事件监听
 */
public class CloseClickListener implements View.OnClickListener {
    final SplashActivity2 activity;

    public CloseClickListener(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
