/*
 * One callback that receives the drawable about to be shown.
 */
package org.tallevik;

import android.graphics.drawable.Drawable;

/**
 * Told of each drawable given to an AdImageView, before the view shows it.
 */
public interface DrawableSetListener {
    void onDrawableSet(Drawable drawable);
}
