package org.tallevik;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public final class ImageAnimUtil {
	
	/**
     * 旋转动画
     *
     * @param imageView ImageView
     * @param fromDegrees 起始角度
     * @param degrees 结束角度
     * @param duration 动画时间
     */
    public static void rotateImage(ImageView imageView, float fromDegrees, float degrees, long duration) {
        // The pivot is the measured center, so an unmeasured view (0x0) rotates about its top-left
        // corner.
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, degrees, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
        rotateAnimation.setDuration(duration);
        // Keeps the end angle after the animation finishes instead of snapping back.
        rotateAnimation.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
    }
}
