package com.zeus.ads.net.stack;

import com.zeus.ads.net.core.NetworkResponse;
import com.zeus.ads.net.core.Request;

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
