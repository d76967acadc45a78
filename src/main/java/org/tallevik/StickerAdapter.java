/*
 * Shows a list of StickerItem objects, tracks one selected item and reflects download progress for
 * stickers obtained through a recommendation. Download callbacks find a row by sticker id string
 * through indexOfSticker and change its state. On finish they also copy the recommendation's name,
 * id and generated resources into the item. Row clicks go through StickerClickListener, which
 * rewrites the public selectedItem field and notifies the listener. The list is held by reference,
 * so outside changes show after the next notify.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.StickerItem;

import java.util.Iterator;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Public because StickerClickListener reads it directly.
     */
    public StickerSelectListener listener;
    public List<StickerItem> items;
    /**
     * Written by StickerClickListener as well as by the selection methods here.
     */
    public StickerItem selectedItem;

    public StickerAdapter(Context context) {
        this.context = context;
    }

    public void onDownloadFailed(String stickerId) {
        int i = indexOfSticker(stickerId);
        if (i != -1) {
            // An id with no matching row is ignored.
            this.items.get(i).setDownloadState(3);
            notifyDataSetChanged();
        }
    }

    public StickerItemViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.eb, viewGroup, false);
        StickerItemViewHolder stickerViewHolder = new StickerItemViewHolder(inflate, context);
        // Rows of the RECOMMEND type are never recycled, so their holders are not reused for other
        // items.
        if (i == ResourceSource.RECOMMEND.ordinal()) {
            stickerViewHolder.setIsRecyclable(false);
        }
        return stickerViewHolder;
    }

    /**
     * Unlike selectItem, this clears the reference too and redraws every row.
     */
    public void clearSelection() {
        if (this.selectedItem != null) {
            this.selectedItem.setSelected(false);
        }
        this.selectedItem = null;
        notifyDataSetChanged();
    }

    /**
     * This unselects the previous item. A non-null argument becomes selectedItem, but its own
     * selected flag isn't set here and no redraw is requested. A null argument leaves the old, now
     * unselected item in place.
     */
    public void selectItem(StickerItem stickerItem) {
        if (this.selectedItem != null) {
            this.selectedItem.setSelected(false);
        }
        if (stickerItem != null) {
            this.selectedItem = stickerItem;
        }
    }

    public void onDownloadFinished(String stickerId) {
        int i = indexOfSticker(stickerId);
        if (i != -1) {
            this.items.get(i).setDownloadState(2);
            // After this step the item's id equals the recommendation id, so later lookups match
            // it through the same id either way.
            this.items.get(i).setRes(StickerManager.createStickerRes(this.items.get(i).getRecommend().getCount()));
            this.items.get(i).setName(this.items.get(i).getRecommend().getName());
            this.items.get(i).setId(this.items.get(i).getRecommend().getId());
            notifyDataSetChanged();
        }
    }

    public void updateProgress(String stickerId, int progress) {
        int index = indexOfSticker(stickerId);
        if (index != -1) {
            // No redraw is requested, so the new progress shows only when the row is next bound.
            this.items.get(index).setProgress(progress);
            this.items.get(index).setDownloadState(1);
        }
    }

    public void setItems(List<StickerItem> list) {
        // A null list is ignored. Otherwise the list is kept by reference, not copied.
        if (list != null) {
            this.items = list;
            notifyDataSetChanged();
        }
    }

    public void setListener(StickerSelectListener stickerSelectListener) {
        if (stickerSelectListener != null) {
            this.listener = stickerSelectListener;
        }
    }

    public void bindItem(StickerItemViewHolder stickerViewHolder, int i) {
        // Positions past the end of the list leave the holder unbound.
        if (this.items != null && this.items.size() >= i + 1) {
            stickerViewHolder.bind(this.items.get(i));
            stickerViewHolder.itemView.setOnClickListener(new StickerClickListener(this, i));
        }
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The view type is the ordinal of the item's select type, which createItemViewHolder
        // compares with RECOMMEND.
        return this.items.get(i).getStickerSelectType().ordinal();
    }

    // Recommended stickers are matched by the id of their recommendation.
    public int indexOfSticker(String stickerId) {
        // Null entries are skipped. Ids are compared as strings, so "20009" matches an int id of
        // 20009. The first match found is returned, and -1 means no match.
        Iterator it = items.iterator();
        while (it.hasNext()) {
            StickerItem stickerItem = (StickerItem) it.next();
            if (stickerItem == null) {
                continue;
            } else {
                if (stickerItem.getRecommend() == null) {
                    if (stickerId.equals(stickerItem.getId() + "")) {
                        return items.indexOf(stickerItem);
                    }
                } else if (stickerId.equals(stickerItem.getRecommend().getId() + "")) {
                    return items.indexOf(stickerItem);
                }
            }
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((StickerItemViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }
}
