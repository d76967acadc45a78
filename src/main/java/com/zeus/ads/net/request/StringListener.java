package com.zeus.ads.net.request;

import com.zeus.ads.net.core.Response;

/**
 * Distinct type for String success callbacks, delivered by the request built in sendRequest.
 */
public interface StringListener extends Response.SuccessListener<String> {
}
