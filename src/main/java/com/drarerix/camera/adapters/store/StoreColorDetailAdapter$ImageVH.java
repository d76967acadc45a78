package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.ColorItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * One photo row. The loader shows the placeholder until the image arrives.
 */
class StoreColorDetailAdapter$ImageVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tr)
        RoundCornerImageView mCornerImageView;

        public StoreColorDetailAdapter$ImageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is the adapter position, starting at 1 for the first photo.
         * colorItem.getColorImgUrl maps it to a URL.
         */
        public void bindImage(ColorItemBean colorItem, int position) {
            Glide.with(itemView.getContext())
                    .load(colorItem.getColorImgUrl(position))
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.sv)
                    .into(mCornerImageView);
        }
    }
