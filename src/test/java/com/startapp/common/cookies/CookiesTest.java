/*
 * Checks that Cookies.addCookies writes every cookie stored for a URL into the connection's Cookie
 * request header.
 */
package com.startapp.common.cookies;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CookiesTest {

    @Test
    public void twoStoredCookiesAreSentAsTwoCookies() throws Exception {
        String url = "http://127.0.0.1/api/config";
        Cookies.init(RuntimeEnvironment.getApplication());
        // Two Set-Cookie values put into the manager for the URL must come back as two separate
        // cookies.
        Cookies.getCookieManager().put(URI.create(url), Collections.singletonMap("Set-Cookie", Arrays.asList("sid=1", "lang=en")));

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // openConnection does not connect, so only the request header is set here and nothing is
        // sent.
        Cookies.addCookies(conn, url);

        // The header is split on "; " and compared as sets, so the order of the cookies does not
        // matter, while two cookies folded into one entry would fail.
        assertEquals(new HashSet<>(Arrays.asList("sid=1", "lang=en")),
                new HashSet<>(Arrays.asList(conn.getRequestProperty("Cookie").split("; "))));
    }
}
