/*
 * ItemAdapter for poster templates with an optional header. When a header view is set, position 0
 * gets headerType and wraps that view in a PlaceholderViewHolder. Every other position inflates a
 * template row bound through PosterTemplateViewHolder.
 */
package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.PosterTempleteItem;

public class PosterAdapter extends ItemAdapter<PosterTempleteItem, RecyclerView.ViewHolder> {
    private final int headerType = 1;
    private final int itemType = 2;
    private View headerView;

    public PosterAdapter(Context context) {
        super(context);
    }

    /**
     * Nothing is notified here, so rows that already exist keep their view types until the adapter
     * is refreshed.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    protected void bindItem(final RecyclerView.ViewHolder vh, PosterTempleteItem item) {
        // Null items are skipped. Non-null items are cast to PosterTemplateViewHolder without a
        // type check.
        if (item != null) {
            ((PosterTemplateViewHolder) vh).bind(item);
        }
    }


    @Override
    public int getItemViewType(int position) {
        int viewType = itemType;
        // Example: with a header set, position 0 is headerType and position 1 is itemType. With no
        // header, position 0 is itemType.
        if (headerView != null && position == 0) {
            viewType = headerType;
        } else {
            viewType = itemType;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == headerType) {
            // Wraps the single header View instance rather than inflating a new one.
            holder = new PlaceholderViewHolder(headerView);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.en,
                    null);
            holder = new PosterTemplateViewHolder(view);
        }
        return holder;
    }
}
