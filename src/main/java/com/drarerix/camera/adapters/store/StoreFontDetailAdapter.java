/*
 * Feeds a RecyclerView with one store font. setItem swaps the item and redraws the list.
 * getItemCount and getItemViewType split the rows into one header and count image rows, and
 * onBindViewHolder fills the header's two texts or loads a sample image with Glide. With no item
 * set, the list is empty.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * Font detail list, laid out as the colour pack's: row 0 names the font and tells of it, each later
 * row shows one of its sample images (getFontImgUrl, from 1 to count).
 */
public class StoreFontDetailAdapter extends RecyclerView.Adapter<StoreFontDetailAdapter.RowHolder> {

    private Context context;
    private StoreItemBean item;

    public StoreFontDetailAdapter(Context context) {
        this.context = context;
    }

    public void setItem(StoreItemBean item) {
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One header plus count images; for example, a count of 4 gives 5 rows.
        return item == null ? 0 : item.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 picks the header layout in onCreateViewHolder, and type 1 picks the image layout.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.ec : R.layout.ed, null));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        if (position == 0) {
            ((TextView) holder.itemView.findViewById(R.id.to)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(R.id.tp)).setText(item.getContext());
        } else {
            // The position is passed as it is; for example, row 3 asks for getFontImgUrl(3). Glide
            // keeps the cropped result on disk and shows the placeholder until the image loads.
            Glide.with(context)
                    .load(item.getFontImgUrl(position))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.sv)
                    .into((ImageView) holder.itemView.findViewById(R.id.tr));
        }
    }

    /**
     * Holds only the row view, so binding looks up its children by id on every bind.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
