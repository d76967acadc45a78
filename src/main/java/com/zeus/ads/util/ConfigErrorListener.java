package com.zeus.ads.util;

import com.zeus.ads.callback.ConfigCallback;
import com.zeus.ads.net.core.ErrorListener;
import com.zeus.ads.net.core.RequestError;

/**
 * The RequestError detail is dropped. The callback only learns that loading failed.
 */
final class ConfigErrorListener implements ErrorListener{
	final ConfigCallback callback;

	ConfigErrorListener(ConfigCallback callback){
		this.callback = callback;
	}

	@Override
	public void onError(RequestError error) {
		callback.onError();
	}
}
