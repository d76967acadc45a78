/*
 * Splash screen that runs a three-second progress animation and then switches to an ad container.
 * The animator listener and the LoadingTextHandler are separate classes that hold this activity.
 * The static accessors let them reach the views and update clickCount and startTime. onDestroy
 * detaches both, so neither touches the views once the activity is gone.
 */
package com.ye;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sherly.sweet.camera.R;

import org.tallevik.BaseActivity;
import org.tallevik.CloseClickListener;
import org.tallevik.LoadingAnimatorListener;
import org.tallevik.LoadingTextHandler;

/**
 * Splash page: a progress bar fills while the loading text cycles once a second; then the loading
 * layout gives way to the ad container, whose close button closes the page.
 */
public class SplashActivity2 extends BaseActivity {
    /**
     * How long the loading layout shows, in milliseconds.
     */
    private static final long LOADING_MILLIS = 3000;
    /**
     * Built with this activity, so onDestroy must clear its pending messages.
     */
    private final Handler handler = new LoadingTextHandler(this);
    private View rootLayout;
    private View adContainer;
    private TextView titleText;
    /**
     * Ticks of the loading text so far; picks which text shows.
     */
    private int clickCount;
    /**
     * When the ad container became visible.
     */
    private long startTime;
    private ObjectAnimator loading;

    public static Handler getHandler(SplashActivity2 activity) {
        return activity.handler;
    }

    public static View getRootLayout(SplashActivity2 activity) {
        return activity.rootLayout;
    }

    public static View getAdContainer(SplashActivity2 activity) {
        return activity.adContainer;
    }

    public static void setStartTime(SplashActivity2 activity, long time) {
        activity.startTime = time;
    }

    public static TextView getTitleText(SplashActivity2 activity) {
        return activity.titleText;
    }

    public static void incrementClickCount(SplashActivity2 activity) {
        activity.clickCount++;
    }

    public static int getClickCount(SplashActivity2 activity) {
        return activity.clickCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        rootLayout = findViewById(R.id.splash_loading);
        adContainer = findViewById(R.id.splash_ad_container);
        titleText = (TextView) findViewById(R.id.splash_title);
        // The close button is wired at once, before the ad container is ever shown.
        findViewById(R.id.splash_close).setOnClickListener(new CloseClickListener(this));

        ProgressBar progress = (ProgressBar) findViewById(R.id.splash_progress);
        // Animates the bar's progress property from 0 to its max over LOADING_MILLIS. With a max
        // of 100, the bar gains one step about every 30 ms.
        loading = ObjectAnimator.ofInt(progress, "progress", 0, progress.getMax());
        loading.setDuration(LOADING_MILLIS);
        loading.setInterpolator(new LinearInterpolator());
        // Added before start so the listener sees the animation's end.
        loading.addListener(new LoadingAnimatorListener(this));
        loading.start();
    }

    /**
     * Stops the loading animation without showing the ad container, and the text loop.
     */
    @Override
    protected void onDestroy() {
        // Listeners are removed before cancel because cancel would otherwise call
        // onAnimationCancel and onAnimationEnd on LoadingAnimatorListener.
        loading.removeAllListeners();
        loading.cancel();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
