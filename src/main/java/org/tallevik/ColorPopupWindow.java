/*
 * Hosts a ColorPickerView in a popup that is full width, 600 pixels tall, focusable, and closes on
 * an outside touch. Tapping the container view also closes it. Call release when done so the
 * picker's broadcast receiver is removed.
 */
package org.tallevik;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sherly.sweet.camera.R;

public class ColorPopupWindow extends ActionPopupWindow {

    public ColorPopupWindow(Context context, FunctionMode mode) {
        super(context);

        // The mode is handed to the picker, where it decides each row's thumbnail.
        colorView = new ColorPickerView(context, mode);

        container = colorView.findViewById(R.id.sx);
        container.setOnClickListener(new ColorPopupCloseListener(this));

        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(colorView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(600);
    }

    /**
     * Unregisters the picker's broadcast receiver; dismissing the popup alone leaves it
     * registered.
     */
    public void release() {
        if (colorView != null) {
            colorView.unregisterReceiver();
        }
    }

    public void setOnColorItemClickListener(ColorSelectListener listener) {
        // The listener is dropped if it is null or if the layout has no container view.
        if (listener == null || container == null) {
            return;
        }
        colorView.setOnColorItemClickerListener(listener);
    }

    public void refresh() {
        if (colorView != null) {
            colorView.refreshColors();
        }
    }

    private ColorPickerView colorView;
    private RelativeLayout container;
}
