package com.zeus.ads.net.request;

import com.zeus.ads.net.core.Response;

/**
 * Package-local alias of the core error callback, taken by the builder setters.
 */
public interface ErrorListener extends Response.ErrorListener {
}
