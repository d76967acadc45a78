/*
 * Page events that CustomWebView and CustomChromeClient pass on; onPageFinished receives a URL
 * from CustomWebView and a page title from CustomChromeClient.
 */
package org.tallevik;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface WebViewClientListener {
    public void onLoadResource(WebView view, String url);

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    public void onPageFinished(WebView view, String title);

    public void onPageStarted(WebView view, String title, Bitmap icon);


}
