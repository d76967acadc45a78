/*
 * Collects a URL, body, headers and listeners through chained setters, then sends them as a POST
 * through a PlatformStringRequest added to a request queue. sendFormRequest and sendJsonRequest
 * differ only in the Content-Type they pass to sendRequest. The anonymous request reads the
 * builder's fields when Volley asks for the body and headers, not when it is queued. So the
 * builder must be fully set up before a send call and left unchanged afterwards.
 */
package com.zeus.ads.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.zeus.ads.util.RequestManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpsRequestBuilder {


    private static final String TAG = "HttpsRequest";
    Map<String, String> extraHeaders;
    JSONObject jsonBody;
    String rawBody;
    private String url;
    private Map<String, String> headers;
    private StringListener stringListener;
    private JsonArrayListener jsonArrayListener;
    private JsonObjectListener jsonObjectListener;
    private ErrorListener errorListener;
    /**
     * The queue is fetched once, when the builder is created.
     */
    private RequestQueue requestQueue = RequestManager.getSecondaryQueue();

    private HttpsRequestBuilder() {
    }

    public static HttpsRequestBuilder create() {
        return new HttpsRequestBuilder();
    }

    /**
     * Each call creates and queues a new request, so one builder can send more than once.
     */
    private void sendRequest(Context context, final String contentType) {
        // Sent with POST. Only the string and error listeners reach the request.
        PlatformStringRequest sr = new PlatformStringRequest(context, Request.Method.POST, url, stringListener, errorListener) {

            @Override
            public byte[] getBody() {
                // A non-empty raw body takes precedence; otherwise the JSON body is serialized, so
                // one of the two must be set. The bytes use the platform default charset.
                return !TextUtils.isEmpty(rawBody) ? rawBody.getBytes()
                        : jsonBody.toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                return contentType;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The base headers already hold the User-Agent from PlatformStringRequest. headers
                // is merged next and extraHeaders last, so on a duplicate key the extra value
                // wins, and either map can replace the User-Agent.
                Map<String, String> headersMap = super.getHeaders();
                if (headersMap == null ||
                        headersMap.equals(Collections.emptyMap())) {
                    headersMap = new HashMap<>();
                }
                if (headers != null) {
                    headersMap.putAll(headers);
                }
                if (extraHeaders != null) {
                    headersMap.putAll(extraHeaders);
                }
                return headersMap;
            }
        };

        requestQueue.add(sr);
    }

    public HttpsRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpsRequestBuilder setRawBody(String body) {
        this.rawBody = body;
        return this;
    }

    public HttpsRequestBuilder setJsonArrayListener(JsonArrayListener jsonArrayListener) {
        this.jsonArrayListener = jsonArrayListener;
        return this;
    }

    public HttpsRequestBuilder setJsonObjectListener(JsonObjectListener jsonObjectListener) {
        this.jsonObjectListener = jsonObjectListener;
        return this;
    }

    public HttpsRequestBuilder setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public HttpsRequestBuilder setStringListener(StringListener stringListener) {
        this.stringListener = stringListener;
        return this;
    }

    public HttpsRequestBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public HttpsRequestBuilder setJsonBody(JSONObject json) {
        this.jsonBody = json;
        return this;
    }

    /**
     * 设置额外的header，用于追加到现有header中
     *
     * @param headers 待设置的自定义Header
     * @return 请求构造Builder
     */
    public HttpsRequestBuilder setExtraHeaders(Map<String, String> headers) {
        this.extraHeaders = headers;
        return this;
    }

    /**
     * 设置额外的header，用于追加到现有header中
     *
     * @param headers 待设置的自定义Header
     * @return 请求构造Builder
     */
    public HttpsRequestBuilder setHeaderOverrides(Map<String, String> headers) {
        // Writes the same field as setExtraHeaders, so whichever of the two is called last decides
        // the extra headers.
        this.extraHeaders = headers;
        return this;
    }

    public void sendFormRequest(Context context) {
        // The body is sent exactly as given, so raw text must already be form-encoded.
        sendRequest(context, "application/x-www-form-urlencoded");
    }

    public void sendJsonRequest(Context context) {
        sendRequest(context, "application/json; charset=UTF-8");
    }

}
