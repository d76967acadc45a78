/*
 * Hosts a StickerPanelView in a full-width popup 600 pixels tall that closes on an outside touch
 * or a container tap. The panel's adapter gets a StickerResClickListener bound to this popup,
 * which reads the listener field.
 */
package org.tallevik;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.StickerItem;

public class StickerPopup extends ActionPopupWindow{

    public StickerPopup(Context context) {
        super(context);

        stickerView = new StickerPanelView(context);
        container = stickerView.findViewById(R.id.q0);
        container.setOnClickListener(new StickerPopupCloseListener(this));
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(stickerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(600);
        // The adapter may be null; then no click listener is attached and selectSticker does
        // nothing.
        adapter = stickerView.getAdapter();
        if (adapter != null) {
            adapter.setClickListener(new StickerResClickListener(this));
        }
    }

    /**
     * Passes the sticker to the adapter and redraws every row.
     */
    public void selectSticker(StickerItem sticker) {
        if (adapter != null) {
            adapter.setSticker(sticker);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null listener is ignored, keeping any earlier one.
     */
    public void setOnStickerSelectedListener(StickerPathListener listener) {
        if (listener == null) {
            return;
        }

        this.listener = listener;
    }

    private StickerPanelView stickerView;
    private RelativeLayout container;
    private final StickerResAdapter adapter;

    /**
     * Read directly by StickerResClickListener. When null, selections are dropped.
     */
    StickerPathListener listener;
}
