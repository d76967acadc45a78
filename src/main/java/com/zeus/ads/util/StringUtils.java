/*
 * Text normalization helper: for example, the full-width "ＡＢ１" becomes "AB1".
 */
package com.zeus.ads.util;

import java.text.Normalizer;

public class StringUtils {

    /**
     * Null gives "". Other text is put in Unicode NFKC form, so full-width letters and digits
     * become their plain forms.
     */
    public static String normalize(String text) {
        return text == null ? "" : Normalizer.normalize(text, Normalizer.Form.NFKC);
    }
}
