/*
 * Volley error callback type that HttpsRequestBuilder accepts for failed requests.
 */
package com.zeus.ads.net.request;

import com.android.volley.Response;

public interface ErrorListener extends Response.ErrorListener {
}
