/*
 * Connects HttpURLConnection requests to one shared java.net.CookieManager so that cookies carry
 * over between requests. Call init or initCookieManager once at startup. Then, for each request,
 * call addCookies before the request is sent and saveCookies after the response arrives, passing
 * the same URL string to both. Until init runs, or below Gingerbread, the manager is null and both
 * calls do nothing.
 */
package com.startapp.common.cookies;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Handles all that is needed in order to send request & response with cookies.
 */
public class Cookies {

    /**
     * Shared process-wide manager. It stays null until initCookieManager(Context) or init(Context)
     * runs, and every method below checks for that.
     */
    private static CookieManager cookieManager;

    public static CookieManager getCookieManager() {
        return cookieManager;
    }

    public static void initCookieManager(Context context) {
        // Cookies are kept by MemoryCookieStore, built on the given context, and every cookie offered
        // by any server is accepted.
        cookieManager = new CookieManager(new MemoryCookieStore(context), CookiePolicy.ACCEPT_ALL);
    }

    /**
     * Init CookieManager implementation if Android version supported.
     */
    public static void init(Context context) {
        // Below Gingerbread no manager is made, so getCookieManager() keeps returning null and both
        // cookie methods below do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            initCookieManager(context);
        }
    }

    /**
     * Addes cookies to request.
     */
    public static void addCookies(HttpURLConnection conn, String urlString) throws IOException {
        // Repeats the version check from init, so on old devices no manager is used even when
        // initCookieManager was called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            CookieManager cookieManager = getCookieManager();
            if (cookieManager != null) {
                // Asks the manager for the stored cookies that match this URL, given the headers
                // already set on the request.
                Map<String, List<String>> cookies = cookieManager.get(URI.create(urlString), conn.getRequestProperties());

                // Only the "Cookie" entry of the returned map is used. Its values are joined into
                // one header, so stored cookies a=1 and b=2 give "a=1; b=2".
                if (cookies != null) {
                    if (cookies.size() > 0 && cookies.get("Cookie").size() > 0) {
                        conn.addRequestProperty("Cookie", TextUtils.join("; ", cookies.get("Cookie")));
                    }
                }
            }
        }
    }

    /**
     * Saves cookies from the response.
     */
    public static void saveCookies(HttpURLConnection conn, String urlString) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Process Cookies
            CookieManager cookieManager = getCookieManager();
            if (cookieManager != null) {
                // Hands every response header to the manager, which keeps the Set-Cookie ones for
                // this URL. This must run after the response has arrived.
                cookieManager.put(URI.create(urlString), conn.getHeaderFields());
            }
        }
    }
}
