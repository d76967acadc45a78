/*
 * Starts an asynchronous GET of the host configuration URL from AdConfig on the primary request
 * queue. The callback later receives the body through ConfigSuccessListener, or a failure through
 * ConfigErrorListener.
 */
package com.zeus.ads.util;

import android.content.Context;

import com.android.volley.Request;
import com.zeus.ads.callback.ConfigCallback;
import com.zeus.ads.constant.AdConfig;
import com.zeus.ads.net.request.SimpleStringRequest;

public class ConfigRequester {

	public static void fetchHostConfig(Context context, ConfigCallback callback){
		SimpleStringRequest request = new SimpleStringRequest(context, Request.Method.GET, AdConfig.URL_HOST_CONFIG.getKey(), new ConfigSuccessListener(callback), new ConfigErrorListener(callback));
		RequestManager.getPrimaryQueue().add(request);
	}
}
