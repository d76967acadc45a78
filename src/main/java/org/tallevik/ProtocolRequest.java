/*
 * Wraps a call in a Volley Request. A non-null body is serialized with Gson and sent as UTF-8
 * JSON. The response text is decoded with the charset from the response headers and handed over
 * unparsed when T is String; otherwise Gson turns it into T. Volley delivers the parsed value to
 * the callback's onSuccess, and an error reaches onFailure as its string form.
 */
package org.tallevik;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.nio.charset.Charset;

/**
 * Builds the request of one server call: the body goes as JSON; the answer is handed to the
 * callback as text, or parsed from JSON into any other type.
 */
public class ProtocolRequest<T> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final int method;
    private final Object body;
    private final String url;
    private final Class<T> type;
    private final boolean shouldCache;
    private final ResponseCallback<T> callback;

    public ProtocolRequest(Context context, int method, Object body, String url, Class<T> type,
                           boolean shouldCache, ProtocolType protocolType, ResponseCallback<T> callback) {
        this.method = method;
        this.body = body;
        this.url = url;
        this.type = type;
        this.shouldCache = shouldCache;
        this.callback = callback;
    }

    public ProtocolRequest(Context context, int method, Object body, String url, Class<T> type,
                           ProtocolType protocolType, ResponseCallback<T> callback) {
        this(context, method, body, url, type, true, protocolType, callback);
    }

    public Request<T> build() {
        // The error is passed on only as its text.
        Request<T> request = new Request<T>(method, url, error -> callback.onFailure(String.valueOf(error))) {
            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                // Uses the charset from the Content-Type header and falls back to UTF-8 when none
                // is given.
                String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
                T result = type == String.class ? type.cast(text) : new Gson().fromJson(text, type);
                // The cache headers come from the response, so Volley can cache the entry when
                // shouldCache is set.
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(T response) {
                callback.onSuccess(response);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // A null body sends no request body.
                return body == null ? null : new Gson().toJson(body).getBytes(UTF_8);
            }
        };
        // The seven-argument constructor passes true here.
        request.setShouldCache(shouldCache);
        return request;
    }
}
