/*
 * Base for network handlers. The constructor takes the shared Volley RequestQueue from
 * RequestManagerProvider and builds, once, a query string of device and app parameters. Subclasses
 * build URLs with getBaseParams or appendBaseParams and submit them through sendRequest.
 * sendRequest attaches a common retry policy and queues the request only while the network is
 * connected.
 */
package org.tallevik;

import com.zeus.ads.util.NetworkUtil;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class NetworkBaseHandler {

    private static String TAG = "BaseBizHandler";
    protected final Context context;
    private volatile AtomicBoolean initFlag = new AtomicBoolean(false);
    /**
     * Volley policy with a 4-second initial timeout, at most 2 retries and a backoff multiplier of
     * 1.5, shared by every request this handler sends.
     */
    public final RetryPolicy retryPolicy = new DefaultRetryPolicy(4 * 1000, 2, 1.5F);

    protected RequestQueue requestManager;
    private String baseParams;

    public NetworkBaseHandler(Context context) {
        this.context = context;
        requestManager = RequestManagerProvider.get(context).getRequestManager();

        //configs
        try {
            // The parameters are appended as-is, in a fixed order, into one string. If any lookup
            // throws, the exception is swallowed and baseParams stays null.
            StringBuilder builder = new StringBuilder();
            builder.append("lang=" + DeviceUtil.getLanguage());
            builder.append("&country=" + Locale.getDefault().getCountry());
            builder.append("&pkname=" + context.getPackageName());
            builder.append("&version=" + AppVersionUtil.getVersionName(context));
            builder.append("&channel=" + PackageInfoHelper.from(context).getChannel());
            builder.append("&os=android");
            builder.append("&apiver=1.0");
            builder.append("&resolu=" + DeviceUtil.getResolution(context));
            builder.append("&geo=" + DeviceUtil.getGeo(context));

            baseParams = builder.toString();
        } catch (Exception e) {

        }
    }

    public String getBaseParams() {
        return baseParams;
    }

    public String appendBaseParams(String path) {
        StringBuilder builder = new StringBuilder();
        builder.append(path).append("?");
        builder.append(baseParams);
        return builder.toString();
    }

    public Request<JSONObject> sendRequest(final Request request) {
        // When offline, the request is never queued and null is returned, so no response comes
        // back through the queue.
        if (NetworkUtil.isNetworkConnected(context)) {
            request.setRetryPolicy(retryPolicy);
            return requestManager.add(request);
        }
        return null;
    }

}
