/*
 * Clears and measures the app's internal and external cache folders, and turns a byte count into a
 * short text. clearCache and getCacheSize both handle the internal cache folder first. They add
 * the external cache folder only when the external storage state is "mounted". Deletion goes depth
 * first through deleteRecursive. Sizing sums file lengths through getDirSize, and getCacheSize
 * passes the total to formatSize.
 */
package org.tallevik;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    public static void clearCache(Context context) {
        deleteRecursive(context.getCacheDir());
        if (Environment.getExternalStorageState().equals("mounted")) {
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes children before their folder, because File.delete fails on a folder that is not
     * empty. It stops at the first failed delete and returns false, so the rest of the tree stays
     * in place.
     */
    private static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Sums only plain file lengths, recursing into subfolders. If listFiles returns null (the path
     * is not a folder, or cannot be read), the exception is caught and printed, and the sum
     * gathered so far is returned.
     */
    public static long getDirSize(File file) {
        long size = 0;
        try {
            for (File f : file.listFiles()) {
                if (f.isDirectory()) {
                    size += getDirSize(f);
                } else {
                    size += f.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Divides by 1024 step by step and stops at the first unit whose value is under 1. For
     * example, 1536 gives kb = 1.5 and mb below 1, so the result is "1.50KB". Values under 1024
     * come back as the raw double with no unit, so 512 becomes "512.0". Results are rounded half
     * up to two places.
     */
    public static String formatSize(double size) {
        String str;
        double kb = size / 1024.0d;

        if (kb < 1.0d) {
            str = size + "";
        } else {
            double mb = kb / 1024.0d;
            if (mb < 1.0d) {
                BigDecimal bigDecimal = new BigDecimal(Double.toString(kb));
                str = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gb = mb / 1024.0d;
                if (gb < 1.0d) {
                    BigDecimal bigDecimal = new BigDecimal(Double.toString(mb));
                    str = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double tb = gb / 1024.0d;
                    if (tb < 1.0d) {
                        BigDecimal bigDecimal = new BigDecimal(Double.toString(gb));
                        str = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(tb);
                        str = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
        return str;
    }

    public static String getCacheSize(Context context) {
        long cacheSize = getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals("mounted")) {
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        // Both cache totals are added as long bytes before the single conversion to text.
        return formatSize((double) cacheSize);
    }
}
