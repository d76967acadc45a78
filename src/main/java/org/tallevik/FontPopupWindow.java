/*
 * Popup that shows the font store. The constructor builds a FontStoreView and makes its q0 area
 * close the popup, and makes the view itself close the popup while it is showing. It also sets the
 * window focusable and closable by outside touches. setOnFontSelectedListener passes the pick
 * listener on to the view's adapter.
 */
package org.tallevik;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sherly.sweet.camera.R;

/**
 * Popup holding a FontStoreView at full width and 600 px high.
 */
public class FontPopupWindow extends ActionPopupWindow {
    private RelativeLayout dismissArea;
    public FontStoreView fontView;

    public FontPopupWindow(Context context) {
        super(context);
        this.fontView = new FontStoreView(context);
        this.dismissArea = this.fontView.findViewById(R.id.q0);
        this.dismissArea.setOnClickListener(new DismissClickListener(this));
        this.fontView.setOnClickListener(new DismissIfShowingListener(this));
        update();
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(this.fontView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(600);
    }

    public void setOnFontSelectedListener(FontSelectListener onItemClickListener) {
        // A null listener is ignored, so any earlier listener stays set.
        if (this.fontView != null && onItemClickListener != null) {
            this.fontView.setOnItemClickListener(onItemClickListener);
        }
    }
}
