/*
 * FrameLayout that inflates layout e8 into itself. The one- and two-argument constructors chain
 * down to the three-argument one, so inflation runs once.
 */
package org.tallevik;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sherly.sweet.camera.R;

public class InputLayout extends FrameLayout {

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Uses this as root and attaches, so the layout's views become children that findViewById
        // can reach.
        LayoutInflater.from(context).inflate(R.layout.e8, this);
    }
}
