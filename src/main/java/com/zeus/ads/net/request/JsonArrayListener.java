/*
 * Volley callback type for JSONArray responses, stored by HttpsRequestBuilder.
 */
package com.zeus.ads.net.request;

import com.android.volley.Response;

import org.json.JSONArray;

public interface JsonArrayListener extends Response.Listener<JSONArray> {
}
