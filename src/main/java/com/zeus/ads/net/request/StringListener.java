/*
 * Volley callback that receives decoded String bodies, passed on by HttpsRequestBuilder.
 */
package com.zeus.ads.net.request;

import com.android.volley.Response;

public interface StringListener extends Response.Listener<String> {
}
