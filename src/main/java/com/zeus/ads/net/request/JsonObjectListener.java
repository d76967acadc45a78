/*
 * Volley callback type for JSONObject responses, stored by HttpsRequestBuilder.
 */
package com.zeus.ads.net.request;

import com.android.volley.Response;

import org.json.JSONObject;

public interface JsonObjectListener extends Response.Listener<JSONObject> {
}
