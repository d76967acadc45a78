/*
 * Adapter for store posters that keeps a map from position to PosterViewHolder, so refreshItem can
 * reach the holder shown at a given position. Each position has its own view type, which makes the
 * creation position match the viewType argument. Holders are re-keyed whenever they are bound to a
 * new position. Other settings, such as store type, edit mode, selected ids, listener and
 * activity, are plain fields set by the caller, and edit mode also redraws.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreListAdapter extends ItemAdapter {
    /**
     * Static, so every instance of this adapter shares it.
     */
    static HashMap<String, Boolean> checkedStates = new HashMap();
    private Activity activity;
    DownloadManager downloadManager = DownloadManager.getInstance();
    boolean editMode = false;
    StoreItemSelectListener listener;
    ArrayList<String> selectedIds;
    int storeType;
    /**
     * Holds the latest position each live holder was bound to. A position with no holder here has
     * no entry.
     */
    Map<Integer, PosterViewHolder> viewHolders = new HashMap();

    public StoreListAdapter(Context context) {
        super(context);
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public void setItems(List<StoreItemBean> list) {
        clear();
        addAll(list);
        notifyDataSetChanged();
    }

    public PosterViewHolder createHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.f9, viewGroup, false);
        PosterViewHolder storePosterViewHolder = new PosterViewHolder(this, inflate);
        // Since getItemViewType returns the position, the viewType passed here is the row's
        // position.
        storePosterViewHolder.position = i;
        this.viewHolders.put(Integer.valueOf(i), storePosterViewHolder);
        return storePosterViewHolder;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSelectedIds(ArrayList<String> arrayList) {
        this.selectedIds = arrayList;
    }

    public void setListener(StoreItemSelectListener storeItemSelectListener) {
        this.listener = storeItemSelectListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void bindItemView(PosterViewHolder posterViewHolder, int i) {
        // Binding is delegated to the base class, which reaches bindItem or bindItemAt.
        super.onBindViewHolder(posterViewHolder, i);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder baseViewHolder, Object storeItemBean) {
        bindStoreItem((PosterViewHolder) baseViewHolder, (StoreItemBean) storeItemBean);
    }

    protected void bindStoreItem(PosterViewHolder posterViewHolder, StoreItemBean storeItemBean) {
    }

    @Override
    protected void bindItemAt(RecyclerView.ViewHolder baseViewHolder, Object storeItemBean, int i) {
        bindStoreItemAt((PosterViewHolder) baseViewHolder, (StoreItemBean) storeItemBean, i);
    }

    protected void bindStoreItemAt(PosterViewHolder posterViewHolder, StoreItemBean storeItemBean, int i) {
        posterViewHolder.bindPoster(storeItemBean, i);
        // The old key is removed before the new one is added, so a holder moved from position 2 to
        // 5 is found only under 5.
        this.viewHolders.remove(Integer.valueOf(posterViewHolder.position));
        posterViewHolder.position = i;
        this.viewHolders.put(Integer.valueOf(i), posterViewHolder);
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Nothing happens when no holder is currently tracked for the position.
     */
    public void refreshItem(int i) {
        PosterViewHolder holder = this.viewHolders.get(Integer.valueOf(i));
        if (holder != null) {
            holder.download((StoreItemBean) getItems().get(i));
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItemView((PosterViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }
}
