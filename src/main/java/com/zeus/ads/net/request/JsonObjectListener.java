package com.zeus.ads.net.request;

import com.zeus.ads.net.core.Response;

import org.json.JSONObject;

/**
 * Distinct type for JSONObject success callbacks so builder setters stay unambiguous.
 */
public interface JsonObjectListener extends Response.SuccessListener<JSONObject> {
}
