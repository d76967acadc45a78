/*
 * Implemented by callers of the host-config request to receive its outcome.
 */
package com.zeus.ads.callback;

/**
 * Result of the host-config request: the non-empty config text, or a failure.
 */
public interface ConfigCallback {
    void onLoaded(String config);

    void onError();
}
