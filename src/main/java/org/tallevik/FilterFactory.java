/*
 * Maps each FilterType to a colour matrix built by tone from five numbers and wraps the matrix's
 * 20 values in a GLFilter. Any type without a case also returns null.
 */
package org.tallevik;

import android.graphics.ColorMatrix;

/**
 * Makes the filter for a FilterType; FilterType.NULL gives null (no filter).
 */
public class FilterFactory {

    public static GLFilter createFilter(FilterType type) {
        switch (type) {
            // The arguments are saturation, contrast, then the red, green and blue gains.
            case Amaro:
                return tone(1.2f, 1.1f, 1.05f, 1.0f, 0.95f);
            case Antique:
                return tone(0.5f, 0.9f, 1.15f, 1.0f, 0.8f);
            case Brannan:
                return tone(0.8f, 1.25f, 1.05f, 1.0f, 0.9f);
            case Brooklyn:
                return tone(0.9f, 0.9f, 0.95f, 1.05f, 1.0f);
            case Calm:
                return tone(0.7f, 0.95f, 0.95f, 1.0f, 1.05f);
            case Cool:
                return tone(1.0f, 1.0f, 0.85f, 1.0f, 1.15f);
            case Evergreen:
                return tone(0.9f, 1.0f, 0.9f, 1.1f, 0.95f);
            case Healthy:
                return tone(1.15f, 1.05f, 1.1f, 1.0f, 0.95f);
            case Hefe:
                return tone(1.3f, 1.2f, 1.05f, 1.0f, 0.9f);
            case Hudson:
                return tone(1.0f, 1.1f, 0.9f, 1.0f, 1.1f);
            // Saturation 0 turns the photo grey, and the equal gains keep it grey.
            case Inkwell:
                return tone(0.0f, 1.1f, 1.0f, 1.0f, 1.0f);
            case Latte:
                return tone(0.8f, 0.9f, 1.1f, 1.0f, 0.9f);
            case Pixar:
                return tone(1.3f, 1.1f, 1.0f, 1.05f, 1.1f);
            case Romance:
                return tone(1.0f, 1.0f, 1.15f, 0.95f, 1.0f);
            default:
                return null;
        }
    }

    /**
     * Saturation (0 is grey, 1 unchanged), then contrast around mid-grey, then a gain per channel.
     */
    private static GLFilter tone(float saturation, float contrast, float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        // The offset keeps mid-grey fixed: with contrast 1.1, shift is (1 - 1.1) * 128 = -12.8, so
        // 128 maps to 1.1 * 128 - 12.8 = 128 before the gain.
        float shift = (1 - contrast) * 128;
        // postConcat applies this matrix after the saturation one. Each row multiplies its channel
        // by contrast * gain and adds shift * gain, so the gain scales the contrast result: a red
        // gain of 1.05 takes 128 to 134.4.
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast * red, 0, 0, 0, shift * red,
                0, contrast * green, 0, 0, shift * green,
                0, 0, contrast * blue, 0, shift * blue,
                0, 0, 0, 1, 0}));
        // getArray gives the 4x5 matrix, row by row, as 20 floats.
        return new GLFilter(matrix.getArray());
    }
}
