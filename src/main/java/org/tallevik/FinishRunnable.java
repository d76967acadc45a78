/*
 * Runnable that finishes the given SplashActivity2 when run, so the finish can be posted to a
 * Handler.
 */
package org.tallevik;

import com.ye.SplashActivity2;

/**
 * 关闭页面
 */
public class FinishRunnable implements Runnable {
    final SplashActivity2 activity;

    public FinishRunnable(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
