/*
 * Wires shared singletons at process start and stores the watermark choice. onCreate must run
 * before anything calls getInstance or getContext, because both return the static set there. It
 * also hands AppPrefs the context, registers ActivityStack for lifecycle callbacks, touches
 * AdManager and registers a connectivity receiver. The watermark index is written and read through
 * AppPrefs' preferences under one key, so saveSelectedIndex and getCacheId must keep the same key
 * string.
 */
package com.sherly.sweet.camera;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import org.tallevik.ActivityStack;
import org.tallevik.AdManager;
import org.tallevik.AppPrefs;
import org.tallevik.NetConnectedTask;

/**
 * The Application: hands its context to AppPrefs, lets ActivityStack follow the screens, starts
 * the ad manager, runs the background task whenever the network comes up, and keeps the chosen
 * watermark index.
 */
public class AppConfig2 extends Application {
    /**
     * Set by a purchase only; nothing in the app sets it.
     */
    public static boolean isPremium;
    private static AppConfig2 instance;

    public static AppConfig2 getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because getInstance and getContext return null until this line runs.
        instance = this;
        AppPrefs.getInstance().setContext(this);
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        AdManager.getInstance();
        // Registered on the application and never unregistered, so it lasts for the process. Every
        // connectivity broadcast starts a new NetConnectedTask, because the receiver does not
        // check the intent's contents.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                new NetConnectedTask().execute(context);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void saveSelectedIndex(int index) {
        // Uses the same key that getCacheId reads, and apply writes to disk in the background.
        AppPrefs.getInstance().getPrefs().edit().putInt("watermark_index", index).apply();
    }

    /**
     * The watermark index saveSelectedIndex last kept, 1 until one is chosen (as the settings
     * screen shows); the editor reads it for each save.
     */
    public int getCacheId() {
        return AppPrefs.getInstance().getPrefs().getInt("watermark_index", 1);
    }
}
