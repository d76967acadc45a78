/*
 * Item click listener for the popup's resource list. It rebuilds the clicked resource's file path
 * from the adapter's folder and type, using the same rule the view holder uses to load the icon.
 * It then passes the path to the popup's listener field.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.drarerix.camera.beans.StickerItem.Res;

import java.io.File;

/**
 * Turns a clicked sticker Res into a file path for the popup's listener.
 */
class StickerResClickListener implements OnItemClickListener{

    StickerResClickListener(StickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adpater, Object selectedValue, int position) {
        // Null values and any adapter or value of another type are ignored.
        if (selectedValue == null || !(adpater instanceof StickerResAdapter) || !(selectedValue instanceof Res)) {
            return;
        }

        StickerResAdapter adapter = (StickerResAdapter) adpater;

        String folderPath = adapter.getFolderPath();
        // If no listener is set on the popup, the click does nothing.
        if (popup.listener != null) {
            // COMMON stickers use their path as-is. Others are joined to the folder, e.g. folder
            // /a and path b.png give /a/b.png.
            String path = (adapter.getStickerSelectType() == ResourceSource.COMMON) ?
                    ((Res) selectedValue).getPath() : (folderPath + File.separator + ((Res) selectedValue).getPath());
            popup.listener.onStickerPathSelected(path);
        }
    }

    /**
     * The popup's listener is read at click time, so a listener assigned after construction still
     * receives the path.
     */
    final StickerPopup popup;
}
