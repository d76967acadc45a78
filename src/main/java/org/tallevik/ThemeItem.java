/*
 * Pairs an image resource id with a text resource id for one theme row.
 */
package org.tallevik;

public class ThemeItem {
    int imageRes;
    int text;

    public ThemeItem(int imageRes, int text) {
        this.imageRes = imageRes;
        this.text = text;
    }
}
