/*
 * Cycles the loading title of SplashActivity2: each message 1 increments the activity's counter,
 * shows one of three loading strings chosen by that count, and schedules message 1 on the
 * activity's handler again one second later while the root layout is visible.
 */
package org.tallevik;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ye.SplashActivity2;

/**
 * 处理loading文字
 */
public class LoadingTextHandler extends Handler {
    final SplashActivity2 activity;

    public LoadingTextHandler(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            SplashActivity2.incrementClickCount(activity);

            // The count mod 3 picks the text; for example, counts 1, 2, 3 show LOADING_1,
            // LOADING_2, LOADING_3.
            switch (SplashActivity2.getClickCount(activity) % 3) {
                case 0:
                    SplashActivity2.getTitleText(activity).setText(activity.getString(ViewIds.LOADING_3));
                    break;
                case 1:
                    SplashActivity2.getTitleText(activity).setText(activity.getString(ViewIds.LOADING_1));
                    break;
                default:
                    SplashActivity2.getTitleText(activity).setText(activity.getString(ViewIds.LOADING_2));
            }
            // Hiding the root layout is what ends the cycle; LoadingAnimatorListener does that and
            // also removes pending message 1.
            if (SplashActivity2.getRootLayout(activity).getVisibility() == View.VISIBLE)
                SplashActivity2.getHandler(activity).sendEmptyMessageDelayed(1, 1000);
        }
    }
}
