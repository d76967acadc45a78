/*
 * Reads screen width and height from a Context's display metrics, and formats a digit string by
 * grouping it in threes with dots.
 */
package org.tallevik;

import android.content.Context;
import android.text.TextUtils;

public class CommonUtil {
    public static int getScreenWidth(Context context) {
        return context == null ? -1 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public static String formatNumber(String str) {
        if (TextUtils.isEmpty(str) || str.length() <= 3) {
            return str;
        }
        String strTmp = "";
        int _pos;
        // 每三位插入一个分隔点
        for (; str.length() > 3; str = str.substring(0, _pos)) {
            _pos = str.length() - 3;
            strTmp = "." + str.substring(_pos) + strTmp;
        }
        return str + strTmp;
    }
}
