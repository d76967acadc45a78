/*
 * Object exposed to page JavaScript; its one annotated method formats a digit string through
 * CommonUtil.formatNumber, so "12345" comes back as "12.345".
 */
package org.tallevik;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class JsBridge {
    Context context;

    public JsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String formatInNumStr(String str) {
        return CommonUtil.formatNumber(str);
    }
}
