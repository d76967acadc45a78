/*
 * A first pass with inJustDecodeBounds reads only the file's size. The screen size comes from the
 * display metrics. The same Options object is then switched to a full decode with the sample size
 * found. Sides are compared short to short and long to long, so a landscape photo on a portrait
 * screen is measured the same way as a portrait one.
 */
package org.tallevik;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * Decode options that read a photo file at about screen size.
 */
public class BitmapDecodeHelper {

    /**
     * inSampleSize is the largest power of two that keeps the picture at least as big as the
     * screen on both sides, e.g. 4000x3000 on a 1080x1920 screen gives 2 (2000x1500). A file
     * that cannot be read gives 1.
     */
    public static BitmapFactory.Options createDecodeOptions(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int photoShort = Math.min(options.outWidth, options.outHeight);
        int photoLong = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Each pass tests the next doubling. For 4000x3000 on 1080x1920, 1500>=1080 and 2000>=1920
        // gives 2; at 4, 750<1080 stops the loop.
        while (photoShort / (sampleSize * 2) >= shortSide && photoLong / (sampleSize * 2) >= longSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return options;
    }
}
