/*
 * View holder for one row of StickerResAdapter. On each bind, bindSticker decodes the icon
 * straight from disk on the calling thread and sets the check mark from the resource's selected
 * flag. Folder and type come from the adapter, so every row of one sticker resolves its files
 * against the same folder.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.StickerItem;

import java.io.File;

/**
 * Shows one sticker resource icon with a check mark when that resource is selected.
 */
class StickerResViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    private ImageView iconView;
    private ImageView selectedMark;

    final StickerPanelView panel;


    public StickerResViewHolder(StickerPanelView panel, View view) {
        super(view);

        this.panel = panel;
        this.itemView = view;
        // Both lookups need these ids in the row layout; otherwise the fields are null and binding
        // throws.
        iconView = view.findViewById(R.id.t0);
        selectedMark = view.findViewById(R.id.t6);
    }


    public void bindSticker(String folderPath, StickerItem.Res res, ResourceSource stickerType) {
        // recent stickers keep a full path, the others are relative to the sticker folder
        String pathname = stickerType == ResourceSource.COMMON ? res.getPath() : folderPath + File.separator + res.getPath();
        // decodeFile returns null for a missing or unreadable file, and the icon is then left
        // blank.
        Bitmap bitmap = BitmapFactory.decodeFile(pathname);
        iconView.setImageBitmap(bitmap);
        // The mark is set both ways so a recycled holder does not keep an old check mark.
        int visibility = res.isSelected() ? View.VISIBLE : View.GONE;
        selectedMark.setVisibility(visibility);
    }

}
