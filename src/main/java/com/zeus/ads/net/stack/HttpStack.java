package com.zeus.ads.net.stack;

import com.android.volley.Request;

import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * Transport that executes one request and returns the raw response with the extra headers added.
 */
public interface HttpStack {
    /**
     * Performs an HTTP request with the given parameters.
     *
     * @param request the request to perform
     * @param additionalHeaders additional headers to be sent together with the request
     * @return the HTTP response
     */
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders);
}
