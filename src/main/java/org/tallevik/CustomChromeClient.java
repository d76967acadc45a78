/*
 * WebChromeClient that CustomWebView attaches to itself; every override except onReceivedTitle
 * only calls the superclass. When a title arrives it is passed on to the owning view's
 * WebViewClientListener, if one is set, through onPageFinished.
 */
package org.tallevik;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CustomChromeClient extends WebChromeClient {

    /**
     * The owning view, read for its current listener at each title event, so a listener set after
     * construction is still reached.
     */
    final CustomWebView webView;

    public CustomChromeClient(CustomWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (webView.customWebViewClient != null)
            webView.customWebViewClient.onPageFinished(view, title);
    }
}
