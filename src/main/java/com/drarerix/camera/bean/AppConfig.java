/*
 * Holds the app's settings as a lazily loaded singleton that Gson fills. getConfig reads
 * files/config.json if a download has been saved, else the bundled asset, and keeps the result for
 * the whole process. downloadConfig fetches a newer copy from the config address found in the
 * current settings; on success it saves the copy to files/config.json and swaps the singleton. The
 * nested classes mirror parts of the JSON.
 */
package com.drarerix.camera.bean;

import android.content.Context;

import com.drarerix.camera.beans.AppConfigBean;
import com.drarerix.camera.beans.store.ColorItemBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.tallevik.FeedbackHandler;
import org.tallevik.ResponseCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.List;

/**
 * The app's settings: the config last downloaded from the app's server (files/config.json), else
 * the one that ships with the app (assets/config.json).
 */
public class AppConfig {
    /**
     * Shared by getConfig and the download callback; both touch it only while holding the
     * AppConfig.class lock.
     */
    private static AppConfig config;
    private ProtocolUrl protocolUrl;
    private UpgradeConfig upgradeConfig;
    /**
     * Public, and filled by Gson from the JSON's adConfigBean key.
     */
    public AppConfigBean.AdConfigBean adConfigBean;
    private List<ColorItemBean> colorItemBeanList;

    public static synchronized AppConfig getConfig(Context context) {
        if (config == null) {
            File downloaded = new File(context.getFilesDir(), "config.json");
            // A saved download wins over the asset, and both streams close when the block ends.
            try (InputStream in = downloaded.exists() ? new FileInputStream(downloaded) : context.getAssets().open("config.json");
                 Reader reader = new InputStreamReader(in, "UTF-8")) {
                config = new Gson().fromJson(reader, AppConfig.class);
            } catch (IOException e) {
                // A missing or unreadable config is fatal: callers get an unchecked exception
                // instead of null.
                throw new IllegalStateException("config.json", e);
            }
        }
        return config;
    }

    /**
     * Fetches the config from the app's server; once it has arrived, getConfig gives it.
     */
    public static void downloadConfig(final Context context) {
        // Calls getConfig first, so the current settings must already carry a config address.
        new FeedbackHandler(context).fetchConfig(getConfig(context).getProtocolUrl().getConfig(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), "config.json"))) {
                    // Parsed before the write, so a reply that Gson rejects never becomes the
                    // singleton.
                    AppConfig downloaded = new Gson().fromJson(response, AppConfig.class);
                    out.write(response.getBytes("UTF-8"));
                    // Takes the same lock as getConfig, so the swap cannot interleave with a first
                    // load.
                    synchronized (AppConfig.class) {
                        config = downloaded;
                    }
                } catch (IOException | JsonParseException e) {
                    // A config that could not be kept leaves the current one in use.
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    public ProtocolUrl getProtocolUrl() {
        return protocolUrl;
    }

    public UpgradeConfig getUpgradeConfig() {
        return upgradeConfig;
    }

    /**
     * The colour packs of the colour store and the editor's colour picker.
     */
    public List<ColorItemBean> getColorItemBeanList() {
        return colorItemBeanList;
    }

    /**
     * Addresses of the app's server calls.
     */
    public static class ProtocolUrl {
        private String feedback;
        private String config;
        private String terms;
        private String privacy;

        public String getFeedback() {
            return feedback;
        }

        public String getConfig() {
            return config;
        }

        public String getTerms() {
            return terms;
        }

        public String getPrivacy() {
            return privacy;
        }
    }

    /**
     * The newest version code of the app; the settings' update row offers the market below it.
     */
    public static class UpgradeConfig {
        private int version;

        public int getVersion() {
            return version;
        }
    }
}
