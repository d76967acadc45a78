/*
 * Shows a FontSizePicker in a full-width, content-height popup that is focusable and closes on an
 * outside touch or on the close button. Callers set the size listener through getPicker.
 */
package org.tallevik;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sherly.sweet.camera.R;

public class FontSizePopup extends ActionPopupWindow {

    public FontSizePopup(Context context) {
        super(context);
        picker = new FontSizePicker(context);

        closeButton = picker.findViewById(R.id.ny);
        closeButton.setOnClickListener(new FontPopupCloseListener(this));
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(picker);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public FontSizePicker getPicker() {
        return picker;
    }

    private FontSizePicker picker;
    private ImageView closeButton;
}
