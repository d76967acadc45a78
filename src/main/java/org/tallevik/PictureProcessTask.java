/*
 * Processes a taken picture on a worker thread. It decodes the camera bytes, copies the view's
 * current filter and crops the picture horizontally around its centre. It then hands the crop to
 * OverlayUtils.applyFilter, whose result goes back through ProcessedBitmapCallback.
 */
package org.tallevik;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zeus.ads.util.DensityUtil;

class PictureProcessTask implements Runnable {
    final PictureTakenListener owner;
    final byte[] data;

    PictureProcessTask(PictureTakenListener owner, byte[] data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        GLFilter filter = null;
        if (owner.view.filter != null) {
            // The processing works on a copy, so it does not share the preview filter's object.
            filter = owner.view.filter.copy();
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int screenW = CommonUtil.getScreenWidth(owner.view.getContext());

        // 按屏幕宽度水平居中裁剪
        int x = (w - screenW) / 2;
        if (x < 0) {
            x = 0;
        }


        // The value from DensityUtil.dpToPxInt(180, context) is taken off the screen width; if it
        // is 540 with screenW 1080, cropWidth is 540.
        int reservedWidth = DensityUtil.dpToPxInt(60 * 3, owner.view.getContext());

        int cropWidth = screenW - reservedWidth;

        if (cropWidth < 0) {
            cropWidth = w - reservedWidth - x * 2;
        }

        if (cropWidth < 0) {
            cropWidth = w;
        }


        // Never wider than the decoded bitmap.
        int crop2dWidth = cropWidth > w ? w : cropWidth;
        try {
            // If createBitmap throws, the uncropped bitmap goes on to applyFilter, still with
            // crop2dWidth as the width.
            bitmap = Bitmap.createBitmap(bitmap, x, 0, crop2dWidth, h);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OverlayUtils.applyFilter(bitmap, 0, crop2dWidth, h, false, owner.view.mirrored, filter, new ProcessedBitmapCallback(this));
    }
}
