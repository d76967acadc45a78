/*
 * An ImageView that reports each drawable passed to setImageDrawable to one optional listener
 * before showing it.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.tallevik.DrawableSetListener;

public class AdImageView extends ImageView {

    private DrawableSetListener drawableListener;

    public AdImageView(Context context) {
        super(context);
    }

    public AdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The listener sees the drawable before super applies it. A drawable set during
        // construction, such as one from XML, reaches no listener because the field is still null
        // then.
        if (drawableListener != null) {
            drawableListener.onDrawableSet(drawable);
        }
        super.setImageDrawable(drawable);
    }

    /**
     * Replaces any earlier listener; null turns reporting off.
     */
    public void setOnImageDrawableSetListener(DrawableSetListener listener) {
        this.drawableListener = listener;
    }
}
