package org.tallevik;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sherly.sweet.camera.R;

class StickerItemHolder extends RecyclerView.ViewHolder {
    private ImageView thumbnail;
    final StickerAdapter2 owner;

    public StickerItemHolder(StickerAdapter2 owner, View itemView) {
        super(itemView);
        this.owner = owner;
        thumbnail = (ImageView) itemView.findViewById(R.id.vw);
    }

    /**
     * Reads owner.themeBean at bind time, so it follows the latest setThemeBean. Images are
     * center-cropped.
     */
    public void bindSticker(int position) {
        ImageLoader.with(owner.context)
                .load(owner.themeBean.getStickerThumbnailUrl(position))
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(CacheStrategy.ALL)
                .placeholder(R.drawable.sv)
                .into(thumbnail);
    }
}
