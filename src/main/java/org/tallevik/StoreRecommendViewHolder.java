/*
 * Holder for one recommended store item: a rounded thumbnail loaded by Glide over a placeholder,
 * and the item's name.
 */
package org.tallevik;

import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;

/**
 * Keeps a reference to its adapter in owner, and looks its views up once in the constructor rather
 * than on every bind.
 */
class StoreRecommendViewHolder extends RecyclerView.ViewHolder {
    private RoundCornerImageView thumbnail;
    private TextView nameText;
    final StoreRecommendAdapter owner;

    public StoreRecommendViewHolder(StoreRecommendAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // Both ids must exist in the item layout, or binding throws on a null view.
        thumbnail = itemView.findViewById(R.id.py);
        nameText = itemView.findViewById(R.id.pz);
    }

    /**
     * Binds only the thumbnail and name. No disk cache strategy is set, so the loader's default
     * applies.
     */
    public void bindSticker(StoreItemBean themeItem) {
        Glide.with(itemView.getContext()).load(themeItem.getThumbnailUrl()).placeholder(R.drawable.sw).crossFade()
                .into(thumbnail);
        nameText.setText(themeItem.getName());
    }
}
