/*
 * Builds the sticker pack detail list. Row 0 uses the header layout and holder, and every other
 * row uses the sticker holder, keyed by view type 0 or 1. A shared scroll listener follows the
 * adapter onto whichever RecyclerView it is attached to.
 */
package org.tallevik;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * Sticker pack detail list: one header row followed by one row per sticker in themeBean.
 */
public class StickerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts with an empty bean so the item count works before setThemeBean is called.
     */
    StoreItemBean themeBean = new StoreItemBean();
    Context context;
    /**
     * Created once per adapter, so the same instance can be both added and removed.
     */
    private RecyclerView.OnScrollListener scrollListener = new StickerScrollListener(this);

    public StickerDetailAdapter(Context context) {
        this.context = context;
    }

    public void setThemeBean(StoreItemBean themeBean) {
        this.themeBean = themeBean;
        // notifyDataSetChanged rebinds every row, header included, for the new pack.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so a pack of 8 gives 9 rows.
        return themeBean.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header, so view type 1 covers positions 1 to count.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each attach adds the listener, and the detach below removes it, so reattaching does not
        // stack duplicates.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items receive the raw adapter position, header included, so stickers are requested with
        // positions 1 to count.
        if (holder instanceof StickerItemHolder) {
            ((StickerItemHolder) holder).bindSticker(position);
        } else if (holder instanceof StickerHeaderHolder) {
            ((StickerHeaderHolder) holder).bindHeader(themeBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 0 and 1 are produced by getItemViewType, so one of the two branches
        // below runs.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View layout = LayoutInflater.from(context).inflate(R.layout.fe, parent, false);
            holder = new StickerHeaderHolder(this, layout);
        } else if (viewType == 1) {
            View layout = LayoutInflater.from(context).inflate(R.layout.fd, parent, false);
            holder = new StickerItemHolder(this, layout);
        }
        return holder;
    }
}
