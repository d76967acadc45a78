/*
 * WebView that sets itself up in every constructor: it installs its own WebViewClient and
 * WebChromeClient, enables JavaScript and DOM storage, sets its zoom, layout and mixed-content
 * options, and exposes a JsBridge to page scripts. It also implements WebViewClientListener and
 * passes each of those callbacks on to an optional second listener held in customWebViewClient,
 * doing nothing when none is set. That listener can be swapped at any time, since each callback
 * reads the field afresh.
 */
package org.tallevik;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CustomWebView extends WebView implements WebViewClientListener {
    Context context;
    /**
     * Optional receiver of forwarded callbacks; while null, the callbacks are dropped.
     */
    WebViewClientListener customWebViewClient;

    public CustomWebView(Context context) {
        super(context);
        initSettings(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSettings(context);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (customWebViewClient != null)
            customWebViewClient.onLoadResource(view, url);
    }

    /**
     * Every constructor calls this, so each way of creating or inflating the view gets the same
     * settings.
     */
    void initSettings(Context context) {
        this.context = context;
        setWebViewClient(new CustomWebViewClient(this));
        setWebChromeClient(new CustomChromeClient(this));
        getSettings().setSupportZoom(false);
        getSettings().setDomStorageEnabled(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Mixed content mode exists only from API 21, hence the version check; older versions keep
        // their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setBuiltInZoomControls(true);
        // Page JavaScript reaches the @JavascriptInterface methods of JsBridge through the global
        // AndroidProxy object.
        addJavascriptInterface(new JsBridge(this.context), "AndroidProxy");
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (customWebViewClient != null)
            customWebViewClient.onReceivedError(view, request, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (customWebViewClient != null)
            customWebViewClient.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (customWebViewClient != null)
            customWebViewClient.onPageStarted(view, url, favicon);
    }

    public WebViewClientListener getCustomWebViewClient() {
        return customWebViewClient;
    }

    public void setCustomWebViewClient(WebViewClientListener customWebViewClient) {
        this.customWebViewClient = customWebViewClient;
    }
}
