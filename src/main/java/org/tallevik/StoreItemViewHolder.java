/*
 * Holds one store row's container, rounded image and name label, looked up once when the holder is
 * created. bind sets the name, loads the image through Glide and aligns the row by its position.
 */
package org.tallevik;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;

class StoreItemViewHolder extends RecyclerView.ViewHolder {
    final StoreItemAdapter adapter;
    private RelativeLayout container;
    private RoundCornerImageView imageView;
    private TextView nameView;

    public StoreItemViewHolder(final StoreItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.container = view.findViewById(R.id.vr);
        this.imageView = view.findViewById(R.id.vs);
        this.nameView = view.findViewById(R.id.vt);
    }

    public void bind(StoreItemBean storeItemBean, int i) {
        this.nameView.setText(storeItemBean.getName());
        // Glide caches both source and transformed images on disk, shows a placeholder while
        // loading and center-crops the result.
        Glide.with(this.itemView.getContext()).load(storeItemBean.getNormalImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.st).centerCrop().into(this.imageView);
        // Even positions align to the right, odd ones to the left.
        if (i % 2 == 0) {
            this.container.setGravity(Gravity.RIGHT);
        } else {
            this.container.setGravity(Gravity.LEFT);
        }
    }
}
