/*
 * Receives the configuration response body and forwards it to the callback. A null or empty body
 * is turned into onError, so onLoaded only ever sees a non-empty string.
 */
package com.zeus.ads.util;

import android.text.TextUtils;

import com.zeus.ads.callback.ConfigCallback;
import com.android.volley.Response;

final class ConfigSuccessListener implements Response.Listener {
	final ConfigCallback callback;

	ConfigSuccessListener(ConfigCallback callback){
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		onConfigLoaded((String)response);
	}

	public void onConfigLoaded(String response){
		if(!TextUtils.isEmpty(response)) {
			callback.onLoaded(response);
		}else {
			callback.onError();
		}
	}
}
