/*
 * Feeds sticker items to a RecyclerView and binds each row with the adapter's current
 * ItemMenuAction mode and a comma list of bundled sticker asset names. The list is built once in
 * the constructor. Each bind runs the base class binding first, then the holder's own bind, then
 * attaches a StickerOperationCallback tied to that row's position. Changing the mode redraws every
 * row.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.StickerItem;

import java.io.IOException;

public class AssetStickerAdapter extends ItemAdapter {
    private ItemMenuAction mode = ItemMenuAction.DELETE;
    private String stickerList;

    public AssetStickerAdapter(Context context) {
        super(context);
        this.stickerList = buildStickerList(context);
    }

    // Comma separated names of the bundled stickers, leaving out the last two asset entries.
    private String buildStickerList(Context context) {
        StringBuffer sb = new StringBuffer();
        try {
            String[] names = context.getAssets().list("sticker");
            // For assets a, b, c, d and e, this appends a, b and c, giving "a,b,c," with a
            // trailing comma. With two or fewer entries the loop never runs and the list stays
            // empty.
            for (int i = 0; i < names.length - 2; i++) {
                sb.append(names[i] + ",");
            }
        } catch (IOException e) {
            // On a listing failure, whatever was appended before the error is returned, possibly
            // an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public StickerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.f3, parent, false);
        return new StickerViewHolder(v);
    }

    /**
     * The item is cast to StickerItem, so the adapter must hold only that type.
     */
    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item) {
        onBindStickerItem((StickerViewHolder) holder, (StickerItem) item);
    }

    protected void onBindStickerItem(StickerViewHolder holder, StickerItem item) {
    }

    public void setMode(ItemMenuAction mode) {
        // A null mode is ignored and leaves the current mode and rows unchanged.
        if (mode != null) {
            this.mode = mode;
            notifyDataSetChanged();
        }
    }

    public ItemMenuAction getMode() {
        return this.mode;
    }

    public void bindStickerItem(StickerViewHolder stickerViewHolder, int position) {
        super.onBindViewHolder(stickerViewHolder, position);
        stickerViewHolder.bind((StickerItem) getItem(position), this.mode, this.stickerList);
        // A new callback is made on every bind, so it always carries the position from the latest
        // bind of this holder.
        stickerViewHolder.setActionListener(new StickerOperationCallback(this, position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStickerItem((StickerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
