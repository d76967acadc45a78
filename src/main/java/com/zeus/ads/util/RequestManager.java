/*
 * Lazily created Volley queues shared across the process.
 */
package com.zeus.ads.util;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * Holds the SDK's two request queues: the primary one takes the config requests, the secondary
 * one the requests built by HttpsRequestBuilder. Each is made and started on first use and keeps
 * no response cache.
 */
public class RequestManager {
    private static RequestQueue primaryQueue;
    private static RequestQueue secondaryQueue;

    private RequestManager() {
    }

    /**
     * Synchronized on the class, so two threads calling at once get the same queue instead of two
     * started ones.
     */
    public static synchronized RequestQueue getPrimaryQueue() {
        if (primaryQueue == null) {
            primaryQueue = newQueue();
        }
        return primaryQueue;
    }

    public static synchronized RequestQueue getSecondaryQueue() {
        if (secondaryQueue == null) {
            secondaryQueue = newQueue();
        }
        return secondaryQueue;
    }

    private static RequestQueue newQueue() {
        // With NoCache, every request goes to the network, and HurlStack sends it with
        // HttpURLConnection. The queue is started here, so callers only add requests.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
