/*
 * RecyclerView adapter for the resources of the sticker last passed to setSticker, used by a
 * StickerPanelView. The items live in the ItemAdapter base. This class keeps the folder path and
 * ResourceSource that every row shares and passes them to each StickerResViewHolder on bind. The
 * click listener reads the same two values through getFolderPath and getStickerSelectType, so the
 * icon and the click build the same file path.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.StickerItem;

import java.io.File;

/**
 * Lists the resources of one sticker. All rows share the folder and type of the last set sticker.
 */
public class StickerResAdapter extends ItemAdapter {
    /**
     * Null until a sticker with resources has been set.
     */
    private String folderPath;
    private ResourceSource stickerType;

    final StickerPanelView panel;

    public StickerResAdapter(StickerPanelView panel, Context context) {
        super(context);

        this.panel = panel;
    }

    public ResourceSource getStickerSelectType() {
        return stickerType;
    }

    /**
     * Every view type inflates the same row layout. The holder is given the panel, not this
     * adapter.
     */
    public StickerResViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.e7, parent, false);
        return new StickerResViewHolder(panel, view);
    }


    /**
     * A null sticker or null resource list leaves the items, type and folder unchanged.
     */
    public void setSticker(StickerItem sticker) {
        if (sticker != null && sticker.getRes() != null) {
            // Type and folder are set before the items are replaced, since binding reads both.
            stickerType = sticker.getStickerSelectType();
            // The folder is stickerRootDir followed by the sticker id, so id 20009 gives
            // stickerRootDir/20009.
            folderPath = Paths.stickerRootDir + File.separator + sticker.getId();

            clear();
            addAll(sticker.getRes());
        }
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object value) {
        // Items are assumed to be StickerItem.Res, as added by setSticker; any other type throws
        // ClassCastException here.
        StickerItem.Res item = (StickerItem.Res) value;
        bindStickerRes((StickerResViewHolder) holder, item);
    }

    protected void bindStickerRes(StickerResViewHolder holder, StickerItem.Res item) {
        holder.bindSticker(folderPath, item, stickerType);
    }


    public String getFolderPath() {
        return folderPath;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
