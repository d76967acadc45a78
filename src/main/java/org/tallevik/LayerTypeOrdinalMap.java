/*
 * Gives each LayerType a fixed number, looked up by its ordinal: color 1, image 2, text 3, photo
 * 4. Unlisted types keep 0.
 */
package org.tallevik;

public class LayerTypeOrdinalMap {
    public static final int[] CASE_NUMBERS = new int[LayerType.values().length];

    static {
        // Each entry has its own try, so a missing constant leaves only its own slot at 0.
        try {
            CASE_NUMBERS[LayerType.LAYER_COLOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[LayerType.LAYER_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[LayerType.LAYER_TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[LayerType.LAYER_PHOTO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
