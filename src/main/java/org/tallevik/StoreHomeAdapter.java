/*
 * Builds the store home screen as a fixed three-row list. updateData stores the banner, category
 * and recommended lists, and getItemViewType picks each row's type from whether categories exist.
 * onCreateViewHolder inflates a full-span row for that type, and onBindViewHolder fills the
 * category and sticker rows with nested grids that have their own adapters and click listeners.
 * The scroll listener that pauses image loads during flings is added when the adapter attaches to
 * a RecyclerView and removed when it detaches.
 */
package org.tallevik;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeAdapter extends RecyclerView.Adapter {
    /**
     * Row type codes, returned by getItemViewType and compared in onCreateViewHolder.
     */
    private int typeCarousel = 1;
    private int typeStickerList = 2;
    private int typePosterList = 3;
    private int typeSpacer = 4;
    private int sectionType = 5;
    private int typeOther = 6;
    private LayoutInflater inflater;
    Context context;

    private List<StoreItemBean> posterItems = new ArrayList<>();
    private List<ThemeItem> categories  = new ArrayList<>();
    private List<StoreItemBean> stickerItems = new ArrayList<>();
    private int categoryFlag;
    private RecyclerView recyclerView;
    /**
     * One listener instance is kept so that the same object can be removed in
     * onDetachedFromRecyclerView.
     */
    private RecyclerView.OnScrollListener scrollListener = new StoreHomeScrollListener(this);

    public StoreHomeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * A new two-column grid and ThemeAdapter are built on every bind, so each rebind shows the
     * current categories; clicks go to StoreHomeCategoryClickListener.
     */
    private void bindPosterList(PosterListHolder posterListHolder) {
        posterListHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        ThemeAdapter themeAdapter = new ThemeAdapter(context);
        themeAdapter.setItems(categories);
        posterListHolder.recyclerView.setAdapter(themeAdapter);
        themeAdapter.setClickListener(new StoreHomeCategoryClickListener(this));
    }

    /**
     * Same pattern with a three-column grid of recommended stickers; clicks on it open the sticker
     * detail screen.
     */
    private void bindStickerList(StickerListHolder holder) {
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        StoreRecommendAdapter adapter = new StoreRecommendAdapter(context);
        adapter.setItems(stickerItems);
        holder.recyclerView.setAdapter(adapter);
        adapter.setClickListener(new StoreRecommendClickListener(this));
    }

    public void updateData(List<StoreItemBean> banner,
                           List<ThemeItem> category,
                           List<StoreItemBean> recommend) {
        if (banner != null) {
            // A null banner leaves all three lists untouched; otherwise all three are replaced
            // together, a null category or recommend list by an empty one.
            posterItems = banner;
            categories = category != null ? category : new ArrayList<ThemeItem>();
            stickerItems = recommend != null ? recommend : new ArrayList<StoreItemBean>();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever the list sizes; empty sections are handled by the choice of
        // row type and by skipping binding.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With categories, rows 0, 1 and 2 are the poster list, spacer and sticker list. Without
        // them, row 0 becomes the spacer, row 1 the sticker list and row 2 typeOther.
        categoryFlag = (categories.size() == 0) ? 0 : 1;
        sectionType = (stickerItems == null || stickerItems.size() == 0) ? 3 : 4;

        if (categoryFlag != 0 && position == 0) return typePosterList;
        if (position == categoryFlag) return typeSpacer;
        if (position == categoryFlag + 1) return typeStickerList;
        return typeOther;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only the holder with item id 0 is checked; if it is a CarouselHolder, its carousel
        // lifecycle is set to 0 on attach and to 2 on detach.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(0);
        if (holder instanceof CarouselHolder) {
            ((CarouselHolder) holder).carousel.setLifeCycle(0);
        }
        this.recyclerView = recyclerView;
        // Pairs with removeOnScrollListener in onDetachedFromRecyclerView, so each attach adds the
        // listener once and each detach takes it off.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A row whose list is empty is left unbound and shows the bare inflated layout; the spacer
        // needs no binding.
        if (holder instanceof PosterListHolder) {
            if (categories.size() != 0) bindPosterList((PosterListHolder) holder);
        } else if (holder instanceof SpacerViewHolder) {

        } else if (holder instanceof StickerListHolder) {
            if (stickerItems.size() != 0) bindStickerList((StickerListHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == typePosterList) {
            final View view = inflater.inflate(R.layout.f4, parent, false);
            // Row layouts must carry StaggeredGridLayoutManager.LayoutParams or the cast throws. Full span keeps
            // each row across all columns.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            params.setFullSpan(true);
            view.setLayoutParams(params);
            holder = new PosterListHolder(this, view);
        } else if (viewType == typeStickerList) {
            final View view = inflater.inflate(R.layout.fb, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            params.setFullSpan(true);
            view.setLayoutParams(params);
            holder = new StickerListHolder(this, view);
        } else {
            final View view = inflater.inflate(R.layout.fc, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            params.setFullSpan(true);
            view.setLayoutParams(params);
            holder = new SpacerViewHolder(this, view);
        }
        // The spacer also stands for typeOther, the third row when there are no categories.
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(0);
        if (holder instanceof CarouselHolder) {
            ((CarouselHolder) holder).carousel.setLifeCycle(2);
        }
    }
}
