package com.sherly.sweet.camera;

import android.app.Application;

import org.tallevik.AppPrefs;

/**
 * The Application: hands its context to AppPrefs and keeps the chosen watermark index.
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

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppPrefs.getInstance().setContext(this);
    }

    public void saveSelectedIndex(int index) {
        AppPrefs.getInstance().getPrefs().edit().putInt("watermark_index", index).apply();
    }
}
