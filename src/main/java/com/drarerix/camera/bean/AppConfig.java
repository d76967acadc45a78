package com.drarerix.camera.bean;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The app's settings, read once from the config that ships with it (assets/config.json).
 */
public class AppConfig {
    private static AppConfig config;
    private ProtocolUrl protocolUrl;

    public static synchronized AppConfig getConfig(Context context) {
        if (config == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open("config.json"), "UTF-8")) {
                config = new Gson().fromJson(reader, AppConfig.class);
            } catch (IOException e) {
                throw new IllegalStateException("config.json", e);
            }
        }
        return config;
    }

    public ProtocolUrl getProtocolUrl() {
        return protocolUrl;
    }

    /**
     * Addresses of the app's server calls.
     */
    public static class ProtocolUrl {
        private String feedback;

        public String getFeedback() {
            return feedback;
        }
    }
}
