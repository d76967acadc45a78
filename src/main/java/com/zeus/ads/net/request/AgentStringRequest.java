package com.zeus.ads.net.request;

import android.content.Context;

import com.zeus.ads.net.core.NetworkResponse;
import com.zeus.ads.net.core.Request;
import com.zeus.ads.net.core.Response;
import com.zeus.ads.net.toolbox.HttpHeaderParser;
import com.zeus.ads.util.UserAgent;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * String request that sends a caller-chosen User-Agent. It always uses method 0.
 */
public class AgentStringRequest extends Request {

    private final Response.SuccessListener<String> listener;
    private Context mContext;
    private String userAgent;

    public AgentStringRequest(Context context, String url, String userAgent, Response.SuccessListener<String> listener,
                              Response.ErrorListener errorListener) {
        super(0, url, errorListener);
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
            // Decodes with the charset from the response headers.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default instead of failing.
            parsed = new String(response.data);
        }
        return Response.success(parsed);
    }

    @Override
    protected void deliverResult(Object response) {
        // Safe only because parseNetworkResponse always yields a String. The listener must be
        // non-null.
        deliverResponse((String) response);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headersMap = super.getHeaders();
        // An empty map from super may be immutable, so a fresh HashMap is used before writing.
        if (headersMap == null ||
                headersMap.equals(Collections.emptyMap())) {
            headersMap = new HashMap<String, String>();
        }
        // Replaces any User-Agent from super with one built from the given value.
        headersMap.put("User-Agent", UserAgent.getUserAgentForPlatform(mContext, userAgent));
        return headersMap;
    }

}
