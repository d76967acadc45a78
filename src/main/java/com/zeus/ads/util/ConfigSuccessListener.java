package com.zeus.ads.util;

import android.text.TextUtils;

import com.zeus.ads.callback.ConfigCallback;
import com.zeus.ads.net.core.SuccessListener;

/**
 * Treats a null or empty body as a failure and reports it through onError. The response is cast to
 * String, so any other type throws.
 */
final class ConfigSuccessListener implements SuccessListener {
	final ConfigCallback callback;

	ConfigSuccessListener(ConfigCallback callback){
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object response) {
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
