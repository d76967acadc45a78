/*
 * Stateless helpers. The file helpers only read the path, correctOrientation pairs with
 * decodeBitmap to give an upright picture, and the collage helpers turn a photo count or a touch
 * into numbers.
 */
package org.tallevik;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.view.MotionEvent;

import java.io.IOException;

/**
 * Bitmap helpers for photos read from files, and the collage's touch and layout helpers.
 */
public class PhotoUtils {
    /**
     * The largest photo count the puzzle configs cover; more photos use its layouts.
     */
    private static final int MAX_PUZZLE_PHOTOS = 9;

    /**
     * Null when the file is missing or not a picture.
     */
    public static Bitmap decodeBitmap(String path, BitmapFactory.Options options) {
        // options may be null; with inJustDecodeBounds set, this returns null but fills options
        // with the picture's size.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The bitmap turned upright as the file's EXIF orientation says (90, 180 or 270 degrees);
     * the same bitmap when the file asks for no turn or has no EXIF data.
     */
    public static Bitmap correctOrientation(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int degrees;
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    // Mirrored EXIF orientations and unknown values also end here, so the bitmap
                    // is returned as it is.
                    return bitmap;
            }
        } catch (IOException e) {
            // Unreadable EXIF leaves the picture as decoded rather than failing the load.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The input bitmap is not recycled; for 90 and 270 the new bitmap has its width and height
        // swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The puzzle config for a photo count: the count itself, from 1 to 9.
     */
    public static int getConfigType(int photoCount) {
        // Clamped to 1..9: 0 or a negative count gives 1, 12 gives 9, and 4 stays 4.
        return Math.max(1, Math.min(photoCount, MAX_PUZZLE_PHOTOS));
    }

    /**
     * Halfway between the first two pointers.
     */
    public static Point midPoint(MotionEvent event) {
        // Needs at least two pointers down; the halves are cut to whole pixels, so 10.0 and 15.0
        // give 12.
        return new Point((int) ((event.getX(0) + event.getX(1)) / 2), (int) ((event.getY(0) + event.getY(1)) / 2));
    }
}
