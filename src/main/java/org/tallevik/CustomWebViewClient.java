/*
 * Relays four WebViewClient events to the CustomWebView that owns this client: resource loads,
 * errors, page start and page finish. Each override first runs the base WebViewClient behaviour,
 * then calls the view's method of the same name with the same arguments. The view therefore hears
 * the events in the order the WebView raises them.
 */
package org.tallevik;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands the page events of a CustomWebView back to that view, which forwards them to its listener.
 */
public class CustomWebViewClient extends WebViewClient {
    /**
     * The view that receives every relayed event; it is set once, in the constructor.
     */
    final CustomWebView webView;

    public CustomWebViewClient(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        webView.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        webView.onReceivedError(view, request, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.onPageStarted(view, url, favicon);
    }
}
