package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.store.ColorItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;

import org.tallevik.ImageLoader;
import org.tallevik.CacheStrategy;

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
            ImageLoader.with(itemView.getContext())
                    .load(colorItem.getColorImgUrl(position))
                    .centerCrop()
                    .crossFade()
                    .diskCache(CacheStrategy.RESULT)
                    .placeholder(R.drawable.sv)
                    .into(mCornerImageView);
        }
    }
