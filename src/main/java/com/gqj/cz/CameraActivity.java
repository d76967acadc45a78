/*
 * Runs a linear ValueAnimator from the countdown length down to 0 and hands each frame and the end
 * to separate listener objects built around this activity. Those listeners reach the private views
 * and the finished flag through the static accessors, while onBackPressed reads the flag.
 * onDestroy detaches all listeners before cancelling, so nothing reaches the activity after it is
 * gone.
 */
package com.gqj.cz;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

import org.tallevik.AnimationEndListener;
import org.tallevik.BackClickListener;
import org.tallevik.BaseActivity;
import org.tallevik.CounterUpdateListener;

/**
 * Countdown page: the counter runs down to 0, then the label reads "Close" and back closes the
 * page. Before that, back does nothing.
 */
public class CameraActivity extends BaseActivity {
    /**
     * Length of the countdown in seconds; the counter shows one value a second.
     */
    private static final int COUNTDOWN_SECONDS = 5;
    private TextView counterView;
    private TextView labelView;
    private View loadingView;
    /**
     * Stays false until set through setCountdownFinished; onBackPressed checks it.
     */
    private boolean countdownFinished;
    private ValueAnimator countdown;

    /**
     * Static accessors that give the listener objects access to this activity's private views and
     * flag.
     */
    public static View getLoadingView(CameraActivity activity) {
        return activity.loadingView;
    }

    public static TextView getCounterView(CameraActivity activity) {
        return activity.counterView;
    }

    public static TextView getLabelView(CameraActivity activity) {
        return activity.labelView;
    }

    public static void setCountdownFinished(CameraActivity activity, boolean finished) {
        activity.countdownFinished = finished;
    }

    public static boolean isCountdownFinished(CameraActivity activity) {
        return activity.countdownFinished;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countdown);
        counterView = (TextView) findViewById(R.id.countdown_counter);
        labelView = (TextView) findViewById(R.id.countdown_label);
        loadingView = findViewById(R.id.countdown_loading);
        findViewById(R.id.countdown_back).setOnClickListener(new BackClickListener(this));

        // With linear timing, IntEvaluator gives (int)(5 - 5 * fraction). Example: at 2.5 s it
        // gives (int) 2.5 = 2, so the value 5 appears only at the very start.
        countdown = ValueAnimator.ofInt(COUNTDOWN_SECONDS, 0);
        // Duration in milliseconds: five seconds.
        countdown.setDuration(COUNTDOWN_SECONDS * 1000L);
        countdown.setInterpolator(new LinearInterpolator());
        countdown.addUpdateListener(new CounterUpdateListener(this));
        countdown.addListener(new AnimationEndListener(this));
        countdown.start();
    }

    /**
     * The back key, like the back button, waits for the end of the countdown.
     */
    @Override
    public void onBackPressed() {
        if (countdownFinished)
            super.onBackPressed();
    }

    /**
     * Stops the countdown without running its end listener.
     */
    @Override
    protected void onDestroy() {
        // Listeners are removed first because cancel() on a running animator calls its listeners'
        // cancel and end callbacks, which would otherwise reach this destroyed activity.
        countdown.removeAllListeners();
        countdown.removeAllUpdateListeners();
        countdown.cancel();
        super.onDestroy();
    }
}
