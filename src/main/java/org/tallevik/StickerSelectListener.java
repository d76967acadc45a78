/*
 * Callback through which a sticker adapter reports the item and position a user tapped.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import com.drarerix.camera.beans.StickerItem;

public interface StickerSelectListener {
    void onItemSelected(RecyclerView.Adapter itemAdapter, StickerItem stickerItem, int position);
}
