package com.zeus.ads.util;

import com.zeus.ads.callback.ConfigCallback;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The VolleyError detail is dropped. The callback only learns that loading failed.
 */
final class ConfigErrorListener implements Response.ErrorListener{
	final ConfigCallback callback;

	ConfigErrorListener(ConfigCallback callback){
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onError();
	}
}
