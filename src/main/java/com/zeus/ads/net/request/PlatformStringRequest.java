/*
 * Volley request that decodes the response body to a String using the response charset and
 * delivers it to a listener, sending a User-Agent header built for the Android platform key. The
 * long constructor lets callers pick the HTTP method; HttpsRequestBuilder and SimpleStringRequest
 * build on it.
 */
package com.zeus.ads.net.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.zeus.ads.constant.PlatformKey;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zeus.ads.util.UserAgent;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PlatformStringRequest extends Request {

    /** Listener for the parsed response. */
    private final Response.Listener<String> listener;
    /** requesting context. */
    private Context mContext;

    public PlatformStringRequest(Context context, int method, String url, Response.Listener<String> listener,
                                 Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mContext = context;
        this.listener = listener;
    }

    public PlatformStringRequest(Context context, String url, Response.Listener<String> listener,
                                 Response.ErrorListener errorListener) {
        // Short form defaults to GET.
        this(context, Request.Method.GET, url, listener, errorListener);
    }

    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response headers; an unsupported name falls back to the
            // platform default charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        deliverResponse((String) response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headersMap = super.getHeaders();
        // An absent or empty base map is replaced by a HashMap so the User-Agent can be put.
        // Subclasses that call super.getHeaders() receive this map and may add to it.
        if (headersMap == null ||
                headersMap.equals(Collections.emptyMap())) {
            headersMap = new HashMap<String, String>();
        }
        headersMap.put("User-Agent", UserAgent.getUserAgentForPlatform(mContext, PlatformKey.PLATFORM_ANDROID.getKey()));
        return headersMap;
    }

}
