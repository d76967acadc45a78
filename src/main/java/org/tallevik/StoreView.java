/*
 * Callbacks StorePresenter uses: showLoading at the start, then showContent followed by
 * onLoadSuccess, or onLoadError alone.
 */
package org.tallevik;

/**
 * The store screens as the StorePresenter sees them: loading, then the content and the server's
 * JSON, or an error.
 */
public interface StoreView {
    void onLoadSuccess(String response);

    void onLoadError(String error);

    void showLoading();

    void showContent();
}
