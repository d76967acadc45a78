package com.seu.magicfilter.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for MagicCamera's editor image view (com.seu.magicfilter.widget.EditMagicImageView, a
 * library that is not served): the editor's MagicImageView, which the layout shared with
 * MagicImageView users holds.
 */
public class EditMagicImageView extends MagicImageView {

    public EditMagicImageView(Context context) {
        super(context);
    }

    public EditMagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
