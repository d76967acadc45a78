/*
 * Lazily builds one Volley queue for the whole process. Its HTTP stack sends every request URL
 * through toServer, which ServerGlideModule also uses for images. This way network calls and image
 * loads follow the same redirect rule.
 */
package org.tallevik;

import android.content.Context;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one request queue. The setting camera.server (a system property such as
 * http://127.0.0.1:8090) sends the requests for the app's servers (hosts under .example) there.
 */
public class RequestManagerProvider {
    private static RequestManagerProvider instance;
    private final RequestQueue requestManager;

    private RequestManagerProvider(Context context) {
        // HurlStack calls toServer on each request URL before connecting.
        requestManager = Volley.newRequestQueue(context, new HurlStack(RequestManagerProvider::toServer));
    }

    /**
     * synchronized stops two threads from each building a queue on first use.
     */
    public static synchronized RequestManagerProvider get(Context context) {
        if (instance == null) {
            // The application context is used, so the shared queue does not hold on to the
            // activity that first asked for it.
            instance = new RequestManagerProvider(context.getApplicationContext());
        }
        return instance;
    }

    public RequestQueue getRequestManager() {
        return requestManager;
    }

    public static String toServer(String url) {
        String server = System.getProperty("camera.server");
        Uri uri = Uri.parse(url);
        if (server == null || uri.getHost() == null || !uri.getHost().endsWith(".example")) {
            return url;
        }
        // Only the path and query are kept; the original scheme, host, port and fragment are
        // dropped. For example, host img.example with path /a and query q=1 becomes the server
        // value followed by /a?q=1.
        return server + uri.getEncodedPath() + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
    }
}
