/*
 * Volley request that decodes the response body as text and hands it to a String listener, adding
 * a User-Agent header built from a caller-supplied value.
 */
package com.zeus.ads.net.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zeus.ads.util.UserAgent;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * String request that sends a caller-chosen User-Agent. It always uses GET.
 */
public class AgentStringRequest extends Request {

    private final Response.Listener<String> listener;
    private Context mContext;
    private String userAgent;

    public AgentStringRequest(Context context, String url, String userAgent, Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, errorListener);
        this.mContext = context;
        this.listener = listener;
        this.userAgent = userAgent;
    }

    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes with the charset named in the response headers; if the JVM does not support
            // that charset, it falls back to the platform default. Cache metadata also comes from
            // the response headers.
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
        // The base headers may be absent or an empty map, and either is replaced with a HashMap so
        // the put below can add an entry.
        if (headersMap == null ||
                headersMap.equals(Collections.emptyMap())) {
            headersMap = new HashMap<String, String>();
        }
        headersMap.put("User-Agent", UserAgent.getUserAgentForPlatform(mContext, userAgent));
        return headersMap;
    }

}
