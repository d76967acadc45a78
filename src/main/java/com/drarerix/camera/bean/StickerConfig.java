/*
 * Keeps one shared StickerConfig whose list of recommended sticker packs is filled by a Volley
 * request. getConfig creates the instance on first use and queues a request whenever the list is
 * still empty and no request is out. The reply handler parses the store home JSON and appends its
 * recommended items. The requesting flag stops repeated getConfig calls from queueing duplicate
 * requests.
 */
package com.drarerix.camera.bean;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.drarerix.camera.beans.store.StoreHomeBean;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sherly.sweet.camera.AppConfig2;

import org.tallevik.RequestManagerProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker packs the editor's strip recommends: the store home's recommended packs. The first
 * getConfig asks the store for them; until they have arrived (or after a failed request, until
 * the next getConfig asks again) the list is empty.
 */
public class StickerConfig {
    private static StickerConfig config;
    /**
     * Final, and handed out as it is by getRecommendStickers, so callers see the items appear in
     * the same list object once the reply arrives.
     */
    private final List<StoreItemBean> recommendStickers = new ArrayList<>();
    /**
     * Set before the request is queued and cleared by either listener.
     */
    private boolean requesting;

    public static synchronized StickerConfig getConfig() {
        if (config == null) {
            config = new StickerConfig();
        }
        if (config.recommendStickers.isEmpty() && !config.requesting) {
            config.request();
        }
        return config;
    }

    public List<StoreItemBean> getRecommendStickers() {
        return recommendStickers;
    }

    private void request() {
        requesting = true;
        RequestManagerProvider.get(AppConfig2.getContext()).getRequestManager().add(new StringRequest(
                "https://api.camstore.example/api/store",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared first, so even after a parse failure the next getConfig can
                        // retry.
                        requesting = false;
                        try {
                            StoreHomeBean home = new Gson().fromJson(response, StoreHomeBean.class);
                            // A reply without recommended items leaves the list empty, so the next
                            // getConfig asks again.
                            if (home != null && home.getRecommended() != null) {
                                recommendStickers.addAll(home.getRecommended());
                            }
                        } catch (JsonParseException e) {
                            // asked again by the next getConfig
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requesting = false;
                    }
                }));
    }
}
