package com.zeus.ads.net.stack;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;

/**
 * Runs a request and wraps its body and headers in a NetworkResponse.
 */
public interface Network {
    /**
     * Performs the specified request.
     * @param request Request to process
     * @return A {@link NetworkResponse} with data and headers
     */
    public NetworkResponse execute(Request<?> request);
}
