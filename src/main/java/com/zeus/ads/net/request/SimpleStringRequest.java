/*
 * PlatformStringRequest variant that decodes the body with the platform default charset and
 * ignores any charset in the response headers.
 */
package com.zeus.ads.net.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class SimpleStringRequest extends PlatformStringRequest {

    public SimpleStringRequest(Context context, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(context, method, url, listener, errorListener);
    }

    public SimpleStringRequest(Context context, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Uses GET, as PlatformStringRequest does for its short constructor.
        this(context, Request.Method.GET, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Cache headers are still parsed, so Volley caching works as it does in the parent.
        return Response.success(new String(response.data), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Delegates unchanged, so the parent's User-Agent header is still sent.
        return super.getHeaders();
    }
}
