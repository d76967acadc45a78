package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.ColorItemBean;


/**
 * Row 0 is a header describing the pack. Each later row shows one photo.
 */
public class StoreColorDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ColorItemBean colorItem;

    public StoreColorDetailAdapter(Context context) {
        this.context = context;
    }

    public void setColorItem(ColorItemBean colorItem) {
        this.colorItem = colorItem;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per photo, so 3 photos give 4 rows. There are no rows until
        // a non-null item is set, and photos must then be non-null.
        return (colorItem == null ? 0 : colorItem.photos.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 is an image. onCreateViewHolder must use the same values.
        return (position == 0 ? 0 : 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoreColorDetailAdapter$HeaderVH) {
            ((StoreColorDetailAdapter$HeaderVH) holder).bindColorItem(colorItem);
        } else if (holder instanceof StoreColorDetailAdapter$ImageVH) {
            ((StoreColorDetailAdapter$ImageVH) holder).bindImage(colorItem, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            // With a null parent, the layout_ attributes on the root of the inflated layout are
            // not applied.
            View header = LayoutInflater.from(context).inflate(R.layout.ec, null);
            return new StoreColorDetailAdapter$HeaderVH(header);
        } else {
            View item = LayoutInflater.from(context).inflate(R.layout.ed, null);
            return new StoreColorDetailAdapter$ImageVH(item);
        }
    }
}
